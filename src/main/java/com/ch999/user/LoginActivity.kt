package com.ch999.user

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.ch999.commonModel.CaptchaImgData
import com.ch999.jiujibase.config.AppConfig
import com.ch999.jiujibase.preseter.CaptchaPresenter
import com.ch999.jiujibase.request.CaptchaContract
import com.ch999.jiujibase.view.CodeVerifyDialog
import com.ch999.user.presenter.LoginPresenter
import com.ch999.user.request.LoginContracts
import com.ch999.user.util.OneKeyLoginViews
import com.ch999.util.UserData
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import listener.CustomViewListener
import router.Route

/**
 * The login screen (route PririlixRoutes.LOGIN): SMS-code or password login, one-key login and
 * WeChat login through LoginPresenter; the SMS code is sent once the image captcha
 * (CaptchaPresenter) is passed. It is also the privacy gate's fallback page
 * (AgreementManager opens it for pages that need consent).
 */
@Route(value = ["login"])
class LoginActivity : AppCompatActivity(), LoginContracts.AccountView, CustomViewListener, CaptchaContract.CaptchaView {
    private lateinit var presenter: LoginPresenter
    private lateinit var captchaPresenter: CaptchaPresenter
    private var captchaDialog: CodeVerifyDialog? = null
    private var captchaShownAt = 0L
    private lateinit var etPhone: EditText
    private lateinit var etCode: EditText
    private lateinit var etPassword: EditText
    private lateinit var btnSendCode: Button
    private lateinit var tvMessage: TextView
    private var countDown: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        etPhone = findViewById<EditText>(R.id.et_phone)!!
        etCode = findViewById<EditText>(R.id.et_code)!!
        etPassword = findViewById<EditText>(R.id.et_password)!!
        btnSendCode = findViewById<Button>(R.id.btn_send_code)!!
        tvMessage = findViewById<TextView>(R.id.tv_message)!!
        presenter = LoginPresenter(this, this)
        captchaPresenter = CaptchaPresenter(this)
        btnSendCode.setOnClickListener { captchaPresenter.loadCaptcha(this) }
        findViewById<View>(R.id.btn_login)!!.setOnClickListener { login() }
        findViewById<View>(R.id.btn_one_key_login)!!.setOnClickListener {
            // The one-key login service builds its page from this config; the stand-in service
            // returns no token, so no one is signed in by it here.
            OneKeyLoginViews.buildAuthPageConfig(this, this)
            showMessage(getString(R.string.user_one_key_unavailable))
        }
        findViewById<View>(R.id.btn_wechat_login)!!.setOnClickListener {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID).sendReq(req)
        }
        presenter.loadReLoginInfo()
    }

    /** A filled password means password login, otherwise the SMS code is used. */
    private fun login() {
        val phone = etPhone.text.toString().trim()
        val password = etPassword.text.toString()
        if (password.isNotEmpty()) {
            presenter.login(phone, password, LoginPresenter.LOGIN_TYPE_PASSWORD)
        } else {
            presenter.login(phone, etCode.text.toString().trim(), LoginPresenter.LOGIN_TYPE_CODE)
        }
    }

    override fun onClick(context: Context, view: View) {
        if (LoginPresenter.CUSTOM_VIEW_TAG != view.tag) finish()
    }

    override fun showUserData(userData: UserData) {
        if (etPhone.text.isEmpty() && !userData.mobile.isNullOrEmpty()) {
            etPhone.setText(userData.mobile)
        }
    }

    override fun showLoginSuccess(userData: Any?, bundle: Bundle?) {
        Toast.makeText(this, R.string.user_login_success, Toast.LENGTH_SHORT).show()
        setResult(RESULT_OK)
        finish()
    }

    override fun showError(errorMsg: String?) {
        showMessage(errorMsg)
    }

    override fun showMessage(msg: String?) {
        tvMessage.text = msg
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onLoginDone() {}

    override fun showCountdown(phone: String?, countdownSecond: Int) {
        btnSendCode.isEnabled = false
        countDown?.cancel()
        countDown = object : CountDownTimer(countdownSecond * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                btnSendCode.text = getString(R.string.user_code_countdown, millisUntilFinished / 1000)
            }

            override fun onFinish() {
                btnSendCode.isEnabled = true
                btnSendCode.setText(R.string.user_send_code)
            }
        }.start()
    }

    override fun onCaptchaLoaded(data: Any?) {
        val bytes = Base64.decode((data as CaptchaImgData).image.orEmpty().substringAfter(','), Base64.DEFAULT)
        captchaDialog?.dismiss()
        // The typed code is checked as the point, with the time taken since the picture showed.
        captchaDialog = CodeVerifyDialog(this, BitmapFactory.decodeByteArray(bytes, 0, bytes.size)) { code ->
            val now = System.currentTimeMillis()
            captchaPresenter.checkImageCode(this, code.toIntOrNull() ?: 0, now - captchaShownAt, now.toString())
        }.apply { show() }
        captchaShownAt = System.currentTimeMillis()
    }

    override fun onVerifySucceeded(data: Any?) {
        captchaDialog?.dismiss()
        presenter.sendLoginCode(etPhone.text.toString().trim())
    }

    override fun onCaptchaError(data: Any?) {
        showError(data as? String)
    }

    override fun onVerifyError(data: Any?) {
        showError(data as? String)
    }

    override fun onSucc(data: Any?) {}

    override fun onFail(errorMsg: String?) {
        showMessage(errorMsg)
    }

    override fun onDestroy() {
        countDown?.cancel()
        super.onDestroy()
    }
}
