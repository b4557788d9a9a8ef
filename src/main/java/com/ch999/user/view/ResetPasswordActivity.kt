package com.ch999.user.view

import android.widget.Toast
import com.alibaba.fastjson.JSON
import com.ch999.jiujibase.request.MallApi
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.jiujibase.util.ResultCallback
import com.gardevex.baselib.http.callback.HttpCallback
import okhttp3.Call

/**
 * Password reset, from the login page, on the registration form: the SMS code is sent by
 * smsUpdatePwd with the image captcha's code, then updatePwd sets the new password.
 */
class ResetPasswordActivity : RegisterActivity() {
    override val formTitle = "找回密码"

    override fun sendSms(phone: String, imgCode: String) {
        MallApi().sendUpdatePwdSms(this, phone, imgCode, object : ResultCallback<String>(this@ResetPasswordActivity, HttpCallback()) {
            override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) {
                val json = JSON.parseObject(data.toString())
                if (json.getIntValue("code") == 0) onVerifySent() else onVerifyFail(json.getString("userMsg") ?: json.getString("msg"))
            }

            override fun onError(call: Call, e: Exception, id: Int) = onVerifyFail(e.message)
        })
    }

    override fun submit(phone: String, code: String, password: String) {
        api.updatePassword(this, phone, code, password, object : JsonCallback<String>(this@ResetPasswordActivity, HttpCallback()) {
            override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) {
                Toast.makeText(this@ResetPasswordActivity, "密码已重置，请登录", Toast.LENGTH_SHORT).show()
                finish()
            }

            override fun onError(call: Call, e: Exception, id: Int) = onCodeError(e.message)
        })
    }
}
