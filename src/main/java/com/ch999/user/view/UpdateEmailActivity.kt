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
 * Changing the e-mail (from the profile): the new address and the login password go to
 * sendUpdateEmailVerifyCode/v1, which mails the confirmation to that address.
 */
class UpdateEmailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_email)
        val etEmail = findViewById<EditText>(R.id.et_email)!!
        val etPassword = findViewById<EditText>(R.id.et_password)!!
        findViewById<View>(R.id.btn_submit)!!.setOnClickListener {
            UserCenterRequest().sendUpdateEmailVerifyCode(this, etEmail.text.toString().trim(), etPassword.text.toString(),
                object : JsonCallback<String>(this@UpdateEmailActivity, HttpCallback()) {
                    override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) {
                        ToastUtils2.show(this@UpdateEmailActivity, if (extraMsg.isNullOrEmpty()) "验证邮件已发送" else extraMsg)
                        finish()
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        ToastUtils2.show(this@UpdateEmailActivity, e.message)
                    }
                })
        }
    }
}
