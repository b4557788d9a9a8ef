/*
 * Sets, changes or recovers a payment password, with the mode taken from the flag extra: 1 shows
 * the old, new and confirm fields, and any other value shows the masked phone number, an SMS code
 * field and the new field. onClick validates the input and passes it to a refund-contract
 * presenter, which performs the password update; the get-code click calls its loadRefundInfo. In
 * recover mode (flag 2) a wallet-contract presenter first checks the SMS code, and its success
 * callback triggers the update. The presenters report back through the view callbacks below:
 * showRefundResult starts the resend countdown, showMessage finishes the screen, and showError
 * reports a failure. Debounced text watchers keep the save button enabled only while the fields
 * the current mode needs are filled.
 */
package com.ch999.finance.activity

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ch999.View.MDToolbar
import com.ch999.commonUI.ToastUtils2
import com.ch999.finance.R
import com.ch999.finance.databinding.ActivityPaypwdBinding
import com.ch999.finance.presenter.RechargePresenter
import com.ch999.finance.presenter.WithdrawPresenter
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.jiujibase.util.CustomerServiceUtil
import com.ch999.jiujibase.view.PririlixBaseActivity
import com.ch999.statistics.Statistics
import com.ch999.util.FullScreenUtils
import com.jakewharton.rxbinding.widget.RxTextView
import com.gardevex.baselib.http.HttpClient
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.Tools.StringUtils
import finance.contract.RefundContract
import finance.contract.WalletContract
import app.finance.PayPasswordApi
import app.finance.PayPasswordUpdateApi
import router.Route
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.Subscriber

/**
 * Registered under the route name payPassword; setUp reads the flag and isBaitiao extras declared
 * here back from the intent.
 */
@Route(value = ["payPassword"], intParams = ["flag"], booleanParams = ["isBaitiao"])
class PayPasswordActivity : PririlixBaseActivity(), View.OnClickListener,
    MDToolbar.OnMenuClickListener, RefundContract.RefundView {

    /**
     * Mode selector read in setUp: 1 is change, 0 is set, and any other value shows the recover
     * title. It drives the title, the visible fields, the validation and which fields enable save.
     * The SMS pre-check in onClick runs only when the value is exactly 2.
     */
    var flag: Int = 0
    private lateinit var viewBinding: ActivityPaypwdBinding

    /**
     * When true, showMessage also routes to a credit detail page before finishing.
     */
    @JvmField
    var isBaitiao = false


    /**
     * Set only through attachPresenter. Every use goes through ?., so clicks made before it is
     * attached do nothing.
     */
    private var presenter: RefundContract.RefundPresenter? = null

    // Recover mode checks the SMS code (payPwdSmsCheck) before the new password is saved with it.
    private var smsCheckPresenter: WalletContract.WalletPresenter? = null
    /**
     * Adapter view for the SMS-check presenter. Only attachPresenter, showSuccess and showError do
     * anything; showSuccess is what moves recover mode on to submitNewPassword.
     */
    private val smsCheckView = object : WalletContract.WalletView {
        override fun attachPresenter(presenter: WalletContract.WalletPresenter?) {
            smsCheckPresenter = presenter
        }

        override fun showSuccess(msg: String?) {
            submitNewPassword()
        }

        override fun showError(msg: String?) {
            this@PayPasswordActivity.showError(msg)
        }

        override fun showWalletData(o: Any?) {}
        override fun showMessage(msg: String?) {}
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showEmpty() {}
        override fun onFail(msg: String?) {}
        override fun onSucc(o: Any?) {}
    }
    /**
     * Holds the countdown started in showRefundResult so onDestroy can stop it.
     */
    private var subscription: Subscription? = null

    private var userMobile: String? = null

    /**
     * The binding has to be inflated and set as content before findViewById and setUp, since both
     * of them touch viewBinding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPaypwdBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        FullScreenUtils.setFullScreenDefault(this, findViewById(R.id.fake_status_bar), true)


        findViewById()
        setUp()
    }

    override fun findViewById() {
        viewBinding.btnSave.setOnClickListener(this)
        viewBinding.ivOldpwdCancle.setOnClickListener(this)
        viewBinding.ivNewpwdCancle.setOnClickListener(this)
        viewBinding.ivFindpwdVisibilityOldpwd.setOnClickListener(this)
        viewBinding.ivFindpwdVisibilityNewpwd.setOnClickListener(this)
        viewBinding.tvGetcode.setOnClickListener(this)
        viewBinding.tvForgetPwd.setOnClickListener(this)
        viewBinding.tvCoustomHelp.setOnClickListener(this)
        viewBinding.ivConfirmVisibilityPwd.setOnClickListener(this)

        //监听输入框
        watchInput(viewBinding.etOldPwd, viewBinding.ivOldpwdCancle)
        watchInput(viewBinding.etCode, null)
        watchInput(viewBinding.etNewPwd, viewBinding.ivNewpwdCancle)
        watchInput(viewBinding.etConfirmPwd, viewBinding.ivConfirmPwdCancle)
    }

    override fun setUp() {
        // Without extras the defaults stay in place, so flag 0 (set mode) applies.
        intent.extras?.let {
            isBaitiao = it.getBoolean("isBaitiao", false)
            flag = it.getInt("flag", 0)
        }
        viewBinding.toolbar.setBackTitle("")
        viewBinding.toolbar.setBackIcon(R.mipmap.icon_back_black)
        viewBinding.toolbar.setMainTitle(
            if (flag == 1) {
                "修改支付密码"
            } else if (flag == 0) {
                "设置支付密码"
            } else {
                "找回支付密码"
            }
        )
        viewBinding.toolbar.setMainTitleColor(resources.getColor(R.color.font_dark))
        viewBinding.toolbar.setRightTitle("")
        viewBinding.toolbar.setOnMenuClickListener(this)
        // Both presenters are built with a view (this activity or smsCheckView) and are not kept
        // here. The presenter and smsCheckPresenter fields are filled only if attachPresenter is
        // called back on those views.
        WithdrawPresenter(this, PayPasswordUpdateApi())
        RechargePresenter(smsCheckView, PayPasswordApi())
        if (flag == 1) {
            viewBinding.layoutOldPwd.visibility = View.VISIBLE
            viewBinding.lineOldPwd.visibility = View.VISIBLE
            viewBinding.tvForgetPwd.visibility = View.VISIBLE
            viewBinding.layoutPhone.visibility = View.GONE
            viewBinding.tvPhone.visibility = View.GONE
            viewBinding.layoutCode.visibility = View.GONE
            viewBinding.lineCode.visibility = View.GONE
            viewBinding.etNewPwd.hint = "请输入新支付密码"
            viewBinding.layoutConfirmPwd.visibility = View.VISIBLE
        } else {
            viewBinding.layoutOldPwd.visibility = View.GONE
            viewBinding.lineOldPwd.visibility = View.GONE
            viewBinding.tvForgetPwd.visibility = View.GONE
            viewBinding.layoutPhone.visibility = View.VISIBLE
            viewBinding.tvPhone.visibility = View.VISIBLE
            viewBinding.layoutCode.visibility = View.VISIBLE
            viewBinding.lineCode.visibility = View.VISIBLE
            viewBinding.etNewPwd.hint = "请输入6位数密码"
            viewBinding.layoutConfirmPwd.visibility = View.GONE
            val mobile = BaseInfo.getInstance(context).info.userMobile ?: null
            mobile?.let {
                // The mobile number is masked by keeping its first 3 characters and everything
                // from index 7 on. For example, 13812345678 becomes 138***5678.
                viewBinding.tvPhone.text = (if (flag == 0) "设置前身份验证：" else "找回前身份验证：") +
                    it.substring(0, 3) + "***" + it.substring(7, it.length)
            }
            userMobile = mobile
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When a screen launched from here (the recover screen, request 10001) returns 10002, this
        // screen passes the same code to its own caller and closes, so the whole chain unwinds.
        if (resultCode == 10002) {
            setResult(10002)
            finish()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_save -> {
                val imm =
                    context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden before validation, so any error toast is not covered by
                // it.
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                if (StringUtils.isEmpty(viewBinding.etNewPwd.text.toString())) {
                    ToastUtils2.showToast(context, "请输入密码")
                    return
                }
                // The length check uses the trimmed text while the untrimmed text is submitted.
                // For example, " 12345 " trims to 5 characters and is rejected.
                if (viewBinding.etNewPwd.text.trim().length < 6) {
                    ToastUtils2.showToast(context, "新密码长度至少6位")
                    return
                }

                //两次输入的密码不一致
                if (flag == 1) {
                    val newPwd = viewBinding.etNewPwd.text.toString()
                    if (newPwd != viewBinding.etConfirmPwd.text.toString()) {
                        ToastUtils2.showToast(context, "两次输入的密码不一致")
                        return
                    }
                }
                // Recover mode sends only the SMS code to the check presenter; submitNewPassword
                // then runs from smsCheckView.showSuccess. Every other mode submits directly.
                if (flag == 2) {
                    smsCheckPresenter?.submitWallet(context, "", viewBinding.etCode.text.toString())
                } else {
                    submitNewPassword()
                }
            }
            R.id.iv_oldpwd_cancle -> {
                viewBinding.etOldPwd.setText("")
            }
            R.id.iv_newpwd_cancle -> {
                viewBinding.etNewPwd.setText("")
            }
            R.id.iv_findpwd_visibility_oldpwd -> {
                togglePasswordVisibility(viewBinding.etOldPwd, viewBinding.ivFindpwdVisibilityOldpwd)
            }
            R.id.iv_findpwd_visibility_newpwd -> {
                togglePasswordVisibility(viewBinding.etNewPwd, viewBinding.ivFindpwdVisibilityNewpwd)
            }
            R.id.iv_confirm_visibility_pwd -> {
                togglePasswordVisibility(viewBinding.etConfirmPwd, viewBinding.ivConfirmVisibilityPwd)
            }
            R.id.tv_forget_pwd -> {
                // Reopens this same screen in recover mode (flag 2) and waits for a result under
                // request code 10001.
                val bundle = Bundle()
                bundle.putInt("flag", 2)
                Router.RouterBuilder().bundle(bundle)
                    .build("payPassword").requestCode(10001).activity(this).go()
            }

            R.id.tv_coustom_help -> {
                CustomerServiceUtil.openCustomerService(
                    context,
                    "",
                    null,
                    0L
                )
            }

            R.id.tv_getcode -> {
                // The dialog shown here is dismissed in showRefundResult or showError.
                dialog.show()
                presenter?.loadRefundInfo(context)
            }
            else -> {
            }
        }
    }

    /**
     * The arguments go in the order code, old password, new password. A field hidden in the
     * current mode is sent with whatever text it holds.
     */
    private fun submitNewPassword() {
        presenter?.let {
            it.submitRefund(
                context,
                viewBinding.etCode.text.toString(),
                viewBinding.etOldPwd.text.toString(),
                viewBinding.etNewPwd.text.toString()
            )
        }
    }

    /**
     * The field is visible when its transformation is the HideReturns singleton. The icon's
     * selected state follows visibility, selected meaning the text is shown. selectAll runs after
     * each switch.
     */
    private fun togglePasswordVisibility(editText: EditText?, imageView: ImageView?) {
        if (editText!!.transformationMethod == HideReturnsTransformationMethod.getInstance()) {
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
            editText.selectAll()
            imageView!!.isSelected = false
        } else {
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            editText.selectAll()
            imageView!!.isSelected = true
        }
    }

    /**
     * Replaces the content of verifyBaseInfo_frame under the tag "tag" and adds the change to the
     * back stack, so Back pops the fragment before leaving the activity.
     */
    fun showFragment(fragment: Fragment?) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        transaction.replace(R.id.verifyBaseInfo_frame, fragment!!, "tag")
        transaction.addToBackStack("tag")
        transaction.commit()
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }


    /**
     * Dismisses the dialog opened by the get-code click, so a failed request does not leave it
     * spinning.
     */
    override fun showError(msg: String?) {
        dialog.dismiss()
        ToastUtils2.showErrorToast(context, msg)
    }

    /**
     * Every message ends the screen. The dialog is only dismissed here on the isBaitiao path,
     * which also opens the credit page first.
     */
    override fun showMessage(msg: String?) {
        ToastUtils2.showToast(context, msg)
        if (isBaitiao) {
            dialog.dismiss()
            Router.RouterBuilder()
                .build("https://credit.example/m/detail")
                .context(context).go()
        }
        finish()
    }

    /**
     * Paired with onStop so the statistics tracker sees each visible period of this screen.
     */
    override fun onStart() {
        super.onStart()
        Statistics.getInstance().onStart(this)
    }

    override fun onStop() {
        super.onStop()
        Statistics.getInstance().onStop(this)
    }


    /**
     * Cancels HTTP requests tagged with this activity and stops the countdown, so no callback
     * updates views after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        HttpClient().cancelTag(this)
        if (subscription != null) {
            subscription!!.unsubscribe()
        }
    }

    override fun attachPresenter(presenter: RefundContract.RefundPresenter?) {
        this.presenter = presenter
    }

    /**
     * Starts the resend countdown. interval emits 0, 1, 2 and so on from a background scheduler;
     * take(61) keeps 61 values, and the map turns them into 60 down to 0. The button shows 60S to
     * 0S and then completes. doOnSubscribe disables the button before the first tick.
     */
    override fun showRefundResult(msg: Any?) {
        dialog.dismiss()
        // Countdown from 60 to 0 seconds before the code can be requested again
        subscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .take(61)
            .map { aLong -> 60 - aLong }
            .doOnSubscribe {
                viewBinding.tvGetcode.isSelected = false
                viewBinding.tvGetcode.isEnabled = false
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<Any?>() {

                // Reapplies the disabled, grey state on every tick, along with the remaining
                // seconds.
                fun updateCountdown(aLong: Long) {
                    viewBinding.tvGetcode.text = aLong.toString() + "S"
                    viewBinding.tvGetcode.isSelected = false
                    viewBinding.tvGetcode.isEnabled = false
                    viewBinding.tvGetcode.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.es_9c
                        )
                    )
                }

                // Runs after the 0S tick and re-enables the button with its get-again text and red
                // colour.
                override fun onCompleted() {
                    viewBinding.tvGetcode.text = "重新获取"
                    viewBinding.tvGetcode.isEnabled = true
                    viewBinding.tvGetcode.isSelected = true
                    viewBinding.tvGetcode.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.es_r
                        )
                    )
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                // Items arrive typed as Any?, so they are cast through Number before formatting.
                override fun onNext(aLong: Any?) {
                    updateCountdown((aLong as Number).toLong())
                }

            })
    }


    /**
     * skip(1) drops the value RxTextView emits on subscription, so only real edits are handled,
     * and debounce waits for 200 ms without typing. Each event re-checks every field the mode
     * needs, not just the edited one, so the save button's enabled state always reflects the full
     * form.
     */
    private fun watchInput(editText: EditText?, iv_cancle: ImageView?) {
        RxTextView.textChanges(editText!!).skip(1)
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ charSequence ->
                iv_cancle?.visibility = View.GONE
                // In change mode the old, new and confirm fields must all be non-empty. Every
                // other mode needs the new password and the SMS code.
                val findpwd: Boolean = if (flag == 1) {
                    !StringUtils.isEmpty(viewBinding.etOldPwd.text.toString()) &&
                        !StringUtils.isEmpty(viewBinding.etNewPwd.text.toString()) &&
                        !StringUtils.isEmpty(viewBinding.etConfirmPwd.text.toString())
                } else {
                    !StringUtils.isEmpty(viewBinding.etNewPwd.text.toString()) &&
                        !StringUtils.isEmpty(viewBinding.etCode.text.toString())
                }
                viewBinding.btnSave.isEnabled = findpwd
            }
            ) { throwable -> }
    }

    override fun onBackClick() {
        finish()
    }

    override fun loadData() {

    }

    override fun onRightClick() {

    }

    override fun refreshView() {

    }
}
