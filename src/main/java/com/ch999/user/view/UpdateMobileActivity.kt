package com.ch999.user.view

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.user.R
import com.ch999.user.request.UserCenterRequest
import com.gardevex.baselib.http.callback.HttpCallback
import okhttp3.Call

/**
 * Changing the phone number (from the profile): a code is sent to the new number
 * (user/sendUpdateMobileVerifyCode/v1), then the number is changed with that code and the pay
 * password (user/updateMobile/v1).
 */
class UpdateMobileActivity : AppCompatActivity() {
    private val request = UserCenterRequest()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_mobile)
        val etMobile = findViewById<EditText>(R.id.et_mobile)!!
        val etCode = findViewById<EditText>(R.id.et_code)!!
        val etPayPwd = findViewById<EditText>(R.id.et_pay_pwd)!!
        findViewById<View>(R.id.btn_send_code)!!.setOnClickListener {
            request.sendUpdateMobileVerifyCode(this, etMobile.text.toString().trim(), callback("验证码已发送", false))
        }
        findViewById<View>(R.id.btn_submit)!!.setOnClickListener {
            request.updateMobile(this, etMobile.text.toString().trim(), etPayPwd.text.toString(),
                etCode.text.toString().trim(), callback("手机号已更换", true))
        }
    }

    /** Shows the server's message (or [done]) and, when [close] is set, closes on success. */
    private fun callback(done: String, close: Boolean) = object : JsonCallback<String>(this@UpdateMobileActivity, HttpCallback()) {
        override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) {
            ToastUtils2.show(this@UpdateMobileActivity, if (extraMsg.isNullOrEmpty()) done else extraMsg)
            if (close) finish()
        }

        override fun onError(call: Call, e: Exception, id: Int) {
            ToastUtils2.show(this@UpdateMobileActivity, e.message)
        }
    }
}
