package com.ch999.product.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.ch999.jiujibase.view.PririlixBaseActivity
import com.ch999.product.R

/**
 * The repair station that "到这去" of the detail's repair points leads to: its name, address and
 * coordinates, and a button (labelled as the opener asks) that goes back.
 */
class ProductRepairListActivity : PririlixBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_repair_list)
        setUp()
    }

    override fun setUp() {
        findViewById<TextView>(R.id.tv_name).text = intent.getStringExtra(EXTRA_NAME)
        findViewById<TextView>(R.id.tv_address).text = intent.getStringExtra(EXTRA_POSITION)
        findViewById<TextView>(R.id.tv_position).text = intent.getStringExtra(EXTRA_REAL_POSITION)
        val back = findViewById<TextView>(R.id.tv_back)
        back.text = intent.getStringExtra(EXTRA_BACK_TEXT)
        back.setOnClickListener { finish() }
    }

    override fun refreshView() {}

    companion object {
        private const val EXTRA_NAME = "name"
        private const val EXTRA_REAL_POSITION = "realPosition"
        private const val EXTRA_POSITION = "position"
        private const val EXTRA_BACK_TEXT = "backText"

        @JvmStatic
        fun open(name: String?, realPosition: String?, position: String?, backText: String, context: Context) {
            val intent = Intent(context, ProductRepairListActivity::class.java)
                .putExtra(EXTRA_NAME, name)
                .putExtra(EXTRA_REAL_POSITION, realPosition)
                .putExtra(EXTRA_POSITION, position)
                .putExtra(EXTRA_BACK_TEXT, backText)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
