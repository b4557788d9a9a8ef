package com.ch999.user.view

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.ch999.commonUI.ToastUtils2
import com.ch999.user.R
import com.ch999.user.presenter.UserCenterPresenter
import com.ch999.user.request.UserCenterCallbacks

/**
 * The login password (from settings). UserCenterPresenter.fetchSetting (user/checkPasswordIsNull/v1)
 * tells whether the user has one: then the old one is asked for and bindAccount changes it,
 * otherwise bindPhoneCode sets the first one; both send user/updatePassword/v2 with the code that
 * loadAddress had sent to the user's phone (user/registerSendVerify/v3). The check and the change
 * answer with the whole body, whose code and message are read here.
 */
class UpdatePasswordActivity : AppCompatActivity(), UserCenterCallbacks.SectionCallback,
    UserCenterCallbacks.RefreshCallback {
    private lateinit var sections: UserCenterPresenter
    private lateinit var refreshes: UserCenterPresenter
    private lateinit var etOldPwd: EditText
    private var hasPassword = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_password)
        sections = UserCenterPresenter(this as UserCenterCallbacks.SectionCallback)
        refreshes = UserCenterPresenter(this as UserCenterCallbacks.RefreshCallback)
        etOldPwd = findViewById<EditText>(R.id.et_old_pwd)!!
        val etNewPwd = findViewById<EditText>(R.id.et_new_pwd)!!
        val etCode = findViewById<EditText>(R.id.et_code)!!
        findViewById<View>(R.id.btn_send_code)!!.setOnClickListener { refreshes.loadAddress(TYPE_CODE, this) }
        findViewById<View>(R.id.btn_submit)!!.setOnClickListener {
            val code = etCode.text.toString().trim()
            // bindAccount's phone, phone code and password are the request's old password, new
            // password and code, in that order
            if (hasPassword) {
                sections.bindAccount(TYPE_SAVE, this, etOldPwd.text.toString(), etNewPwd.text.toString(), code)
            } else {
                refreshes.bindPhoneCode(TYPE_SAVE, this, etNewPwd.text.toString(), code)
            }
        }
        sections.fetchSetting(TYPE_CHECK, this)
    }

    override fun onSectionSuccess(position: Int, `object`: Any?) {
        val body = JSON.parseObject(`object`.toString())
        if (position != TYPE_CHECK) {
            saved(body)
        } else if (body.getIntValue("code") == 0) {
            hasPassword = !body.getBooleanValue("data")
            etOldPwd.visibility = if (hasPassword) View.VISIBLE else View.GONE
        }
    }

    override fun onSectionError(position: Int, errorMsg: String?) {
        ToastUtils2.show(this, errorMsg)
    }

    override fun onRefreshSuccess(position: Int, `object`: Any?) {
        if (position == TYPE_CODE) ToastUtils2.show(this, "验证码已发送") else saved(JSON.parseObject(`object`.toString()))
    }

    override fun onRefreshError(position: Int, errorMsg: String?) {
        ToastUtils2.show(this, errorMsg)
    }

    private fun saved(body: JSONObject) {
        val msg = body.getString("msg")
        if (body.getIntValue("code") != 0) {
            ToastUtils2.show(this, msg)
            return
        }
        ToastUtils2.show(this, if (msg.isNullOrEmpty()) "密码已保存" else msg)
        finish()
    }

    companion object {
        private const val TYPE_CHECK = 0
        private const val TYPE_CODE = 1
        private const val TYPE_SAVE = 2
    }
}
