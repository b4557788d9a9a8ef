package com.ch999.user.view

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.user.R
import com.ch999.user.model.CheckBindPhoneResult
import com.ch999.user.presenter.LoginPresenter
import com.ch999.user.request.AccountApi
import com.ch999.user.request.LoginContracts
import com.ch999.util.NewUserData
import com.gardevex.baselib.http.callback.HttpCallback
import okhttp3.Call

/**
 * Binds a phone's account to the WeChat/QQ account of a third-party login that has none yet
 * (extras type, openId, unionId, nickname, weixinInfo from LoginPresenter): the phone is checked
 * (checkBindByPhone), then bound with the account's password (qqOrWeixinBind), which signs the
 * user in; the result goes back to the login page.
 */
class BindPhoneActivity : AppCompatActivity(), LoginContracts.BindCheckCallback {
    private val api = AccountApi()
    private lateinit var etPhone: EditText
    private lateinit var etPassword: EditText
    private lateinit var tvMessage: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_phone)
        etPhone = findViewById<EditText>(R.id.et_phone)!!
        etPassword = findViewById<EditText>(R.id.et_password)!!
        tvMessage = findViewById<TextView>(R.id.tv_message)!!
        findViewById<View>(R.id.btn_bind)!!.setOnClickListener { checkPhone() }
    }

    private fun extra(key: String): String = intent.getStringExtra(key).orEmpty()

    private fun checkPhone() {
        api.checkBindPhone(this, etPhone.text.toString().trim(), extra("type"), object : JsonCallback<CheckBindPhoneResult>(this@BindPhoneActivity, HttpCallback()) {
            override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) {
                onCheckDone()
                onCheckResult(!(data as CheckBindPhoneResult).isBind, data)
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                onCheckDone()
                onCheckError(e.message)
            }
        })
    }

    override fun onCheckResult(needBind: Boolean, result: CheckBindPhoneResult) {
        if (!needBind) {
            onBindFail("该手机号已绑定其他账号 " + result.nickName.orEmpty())
            return
        }
        // bindType 1 is QQ (no weixinInfo sent), 2 WeChat, as the bindings page's kinds.
        api.bindThirdParty(this, if (extra("type") == "qq") "1" else "2", extra("unionId"), extra("type"),
            etPhone.text.toString().trim(), etPassword.text.toString(), extra("openId"), extra("nickname"), extra("weixinInfo"),
            object : JsonCallback<NewUserData.DataBean>(this@BindPhoneActivity, HttpCallback()) {
                override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) = onBindSuccess(data)

                override fun onError(call: Call, e: Exception, id: Int) = onBindError(e.message)
            })
    }

    override fun onCheckError(errorMsg: String?) {
        tvMessage.text = errorMsg
    }

    override fun onCheckDone() {}

    override fun onBindError(errorMsg: String?) {
        tvMessage.text = errorMsg
    }

    override fun onBindSuccess(userData: Any) {
        LoginPresenter.saveUser(this, userData as NewUserData.DataBean)
        setResult(RESULT_OK)
        finish()
    }

    override fun onBindFail(msg: String?) {
        tvMessage.text = msg
    }
}
