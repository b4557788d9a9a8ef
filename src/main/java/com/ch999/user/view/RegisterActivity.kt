package com.ch999.user.view

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ch999.commonModel.CaptchaImgData
import com.ch999.jiujibase.preseter.CaptchaPresenter
import com.ch999.jiujibase.request.CaptchaContract
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.jiujibase.view.CodeVerifyDialog
import com.ch999.user.R
import com.ch999.user.presenter.LoginPresenter
import com.ch999.user.request.AccountApi
import com.ch999.user.request.UserCallbacks
import com.ch999.util.NewUserData
import com.gardevex.baselib.http.callback.HttpCallback
import okhttp3.Call

/**
 * Registration, from the login page: the code typed from the image captcha goes with the phone
 * to send the SMS code (registerSendVerify), the SMS code is checked (registerVerification), then
 * the account is made (register) and the user signed in; the result goes back to the login page.
 * ResetPasswordActivity uses the same form.
 */
open class RegisterActivity : AppCompatActivity(), CaptchaContract.CaptchaView,
    UserCallbacks.VerifyCallback, UserCallbacks.RegisterCallback {
    protected val api = AccountApi()
    private lateinit var captchaPresenter: CaptchaPresenter
    private var captchaDialog: CodeVerifyDialog? = null
    private lateinit var etPhone: EditText
    private lateinit var btnSendCode: Button
    private lateinit var tvMessage: TextView
    private var countDown: CountDownTimer? = null
    protected open val formTitle = "注册"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        etPhone = findViewById<EditText>(R.id.et_phone)!!
        btnSendCode = findViewById<Button>(R.id.btn_send_code)!!
        tvMessage = findViewById<TextView>(R.id.tv_message)!!
        findViewById<TextView>(R.id.tv_title)!!.text = formTitle
        val btnSubmit = findViewById<Button>(R.id.btn_submit)!!
        btnSubmit.text = formTitle
        captchaPresenter = CaptchaPresenter(this)
        btnSendCode.setOnClickListener { captchaPresenter.loadCaptcha(this) }
        btnSubmit.setOnClickListener {
            submit(etPhone.text.toString().trim(), findViewById<EditText>(R.id.et_code)!!.text.toString().trim(),
                findViewById<EditText>(R.id.et_password)!!.text.toString())
        }
    }

    protected open fun sendSms(phone: String, imgCode: String) {
        api.sendRegisterSms(this, phone, imgCode, object : JsonCallback<String>(this@RegisterActivity, HttpCallback()) {
            override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) = onVerifySent()

            override fun onError(call: Call, e: Exception, id: Int) = onVerifyFail(e.message)
        })
    }

    protected open fun submit(phone: String, code: String, password: String) {
        api.sendRegisterCode(this, phone, code, object : JsonCallback<String>(this@RegisterActivity, HttpCallback()) {
            override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) {
                api.register(this@RegisterActivity, phone, code, password, "", object : JsonCallback<NewUserData.DataBean>(this@RegisterActivity, HttpCallback()) {
                    override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) =
                        onRegistered(NewUserData().apply { this.data = data as NewUserData.DataBean })

                    override fun onError(call: Call, e: Exception, id: Int) = onPhoneError(e.message)
                })
            }

            override fun onError(call: Call, e: Exception, id: Int) = onCodeError(e.message)
        })
    }

    override fun onRegistered(newUserData: NewUserData) {
        LoginPresenter.saveUser(this, newUserData.data)
        setResult(RESULT_OK)
        finish()
    }

    override fun onPhoneError(errorMsg: String?) {
        tvMessage.text = errorMsg
    }

    override fun onCodeError(errorMsg: String?) {
        tvMessage.text = errorMsg
    }

    override fun onVerifySent() {
        btnSendCode.isEnabled = false
        countDown?.cancel()
        countDown = object : CountDownTimer(60_000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                btnSendCode.text = getString(R.string.user_code_countdown, millisUntilFinished / 1000)
            }

            override fun onFinish() = onVerifyDone()
        }.start()
    }

    override fun onVerifyDone() {
        btnSendCode.isEnabled = true
        btnSendCode.setText(R.string.user_send_code)
    }

    override fun onVerifyFail(errorMsg: String?) {
        tvMessage.text = errorMsg
    }

    /** The code typed from the picture goes with the phone as its image code. */
    override fun onCaptchaLoaded(data: Any?) {
        val bytes = Base64.decode((data as CaptchaImgData).image.orEmpty().substringAfter(','), Base64.DEFAULT)
        captchaDialog?.dismiss()
        captchaDialog = CodeVerifyDialog(this, BitmapFactory.decodeByteArray(bytes, 0, bytes.size)) { code ->
            captchaDialog?.dismiss()
            sendSms(etPhone.text.toString().trim(), code)
        }.apply { show() }
    }

    override fun onVerifySucceeded(data: Any?) {}

    override fun onCaptchaError(data: Any?) {
        tvMessage.text = data as? String
    }

    override fun onVerifyError(data: Any?) {
        tvMessage.text = data as? String
    }

    override fun onDestroy() {
        countDown?.cancel()
        super.onDestroy()
    }
}
