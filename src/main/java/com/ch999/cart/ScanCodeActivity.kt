package com.ch999.cart

import android.app.Activity
import android.os.Bundle
import android.widget.EditText
import com.ch999.jiujibase.util.LinkHelper
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import router.Route

/**
 * Stand-in for the barcode scanner (the camera is a device this host lacks): the code is typed in.
 * With scanType 1 (the scan cart) the code goes back as bus event 10103; otherwise the scanned
 * link is opened.
 */
@Route("ZXingScan")
class ScanCodeActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_code)
        val input = findViewById<EditText>(R.id.et_scan_code)
        findViewById<android.view.View>(R.id.btn_scan_code_ok).setOnClickListener {
            val code = input.text.toString().trim()
            if (code.isEmpty()) return@setOnClickListener
            if (intent.getIntExtra("scanType", 0) == 1) {
                val event = BusEvent()
                event.action = 10103
                event.content = code
                BusProvider.getInstance().post(event)
            } else {
                LinkHelper.route(this, code)
            }
            finish()
        }
    }
}
