package com.ch999.user

import android.content.Context
import android.content.Intent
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
import com.alibaba.fastjson.JSON
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.ch999.commonModel.CaptchaImgData
import com.ch999.jiujibase.config.AppConfig
import com.ch999.jiujibase.preseter.CaptchaPresenter
import com.ch999.jiujibase.request.CaptchaContract
import com.ch999.jiujibase.view.CodeVerifyDialog
import com.ch999.user.presenter.LoginPresenter
import com.ch999.user.request.LoginContracts
import com.ch999.user.util.OneKeyLoginViews
import com.ch999.user.view.RegisterActivity
import com.ch999.user.view.ResetPasswordActivity
import com.ch999.util.UserData
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.squareup.otto.Subscribe
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import listener.CustomViewListener
import router.Route

/**
 * The login screen (route PririlixRoutes.LOGIN): SMS-code or password login, one-key login and
 * WeChat or QQ login through LoginPresenter; the SMS code is sent once the image captcha
 * (CaptchaPresenter) is passed. Registration and the password reset open from here. It is also
 * the privacy gate's fallback page (AgreementManager opens it for pages that need consent).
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
            // The one-key login service builds its page from this config and answers code 1000
            // with the phone number's token; the stand-in service opens no page.
            OneKeyLoginManager.getInstance().setAuthThemeConfig(OneKeyLoginViews.buildAuthPageConfig(this, this))
            OneKeyLoginManager.getInstance().openLoginAuth(false, { code, _ ->
                if (code != 1000) showMessage(getString(R.string.user_one_key_unavailable))
            }) { code, result -> if (code == 1000) presenter.oneKeyLogin(JSON.parseObject(result).getString("token")) }
        }
        // WeChat answers through WXEntryActivity on the bus, with this request's state.
        BusProvider.getInstance().register(this)
        findViewById<View>(R.id.btn_wechat_login)!!.setOnClickListener {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = WX_STATE
            WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID).sendReq(req)
        }
        findViewById<View>(R.id.btn_qq_login)!!.setOnClickListener {
            Tencent.createInstance(AppConfig.qqAppId, applicationContext).login(this, "all", qqListener)
        }
        findViewById<View>(R.id.btn_register)!!.setOnClickListener {
            startActivityForResult(Intent(this, RegisterActivity::class.java), REQUEST_REGISTER)
        }
        findViewById<View>(R.id.btn_reset_password)!!.setOnClickListener {
            startActivity(Intent(this, ResetPasswordActivity::class.java))
        }
        presenter.loadReLoginInfo()
    }

    private val qqListener = object : IUiListener {
        override fun onComplete(response: Any) = presenter.loginByQq(JSON.parseObject(response.toString()))

        override fun onError(error: UiError) = showMessage(error.errorMessage)

        override fun onCancel() {}
    }

    @Subscribe
    fun onBusEvent(event: BusEvent) {
        if (event.action == AppConfig.WX_AUTH_ACTION && event.`object` == WX_STATE) presenter.loginByWeixin(event.content)
    }

    /** A registered or phone-bound user is signed in; QQ's authorization page answers here too. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == REQUEST_REGISTER || requestCode == LoginPresenter.REQUEST_BIND_PHONE) && resultCode == RESULT_OK) {
            showLoginSuccess(null, null)
        } else {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener)
        }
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

    /** A login through the one-key page closes that page. */
    override fun onLoginDone() = OneKeyLoginManager.getInstance().finishAuthActivity()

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

    companion object {
        private const val WX_STATE = "login"
        private const val REQUEST_REGISTER = 2
    }

    override fun onDestroy() {
        countDown?.cancel()
        BusProvider.getInstance().unregister(this)
        super.onDestroy()
    }
}
