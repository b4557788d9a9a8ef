package com.ch999.user.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSON
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.config.AppConfig
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.user.R
import com.ch999.user.model.BindUserInfo
import com.ch999.user.model.UserBindManageData
import com.ch999.user.presenter.LoginPresenter
import com.ch999.user.request.BindApi
import com.gardevex.baselib.http.callback.HttpCallback
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.squareup.otto.Subscribe
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import okhttp3.Call
import router.Route

/**
 * Linked accounts: whether WeChat and QQ are linked to the user (BindApi.fetchBindInfo), and
 * linking or unlinking one (BindApi.updateBindManage). Linking signs in to WeChat (answer through
 * WXEntryActivity on the bus) or QQ (answer through onActivityResult) for the account's user info.
 */
@Route(value = ["bindManage"])
class BindAccountActivity : AppCompatActivity() {
    private lateinit var api: BindApi
    private lateinit var tvWeixin: TextView
    private lateinit var tvQq: TextView
    private lateinit var btnUnbindWeixin: Button
    private lateinit var btnUnbindQq: Button
    private lateinit var btnBindWeixin: Button
    private lateinit var btnBindQq: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_account)
        api = BindApi(this)
        tvWeixin = findViewById<TextView>(R.id.tv_weixin_state)!!
        tvQq = findViewById<TextView>(R.id.tv_qq_state)!!
        btnUnbindWeixin = findViewById<Button>(R.id.btn_unbind_weixin)!!
        btnUnbindQq = findViewById<Button>(R.id.btn_unbind_qq)!!
        btnBindWeixin = findViewById<Button>(R.id.btn_bind_weixin)!!
        btnBindQq = findViewById<Button>(R.id.btn_bind_qq)!!
        btnUnbindWeixin.setOnClickListener { manage(KIND_WEIXIN, "unbind") }
        btnUnbindQq.setOnClickListener { manage(KIND_QQ, "unbind") }
        BusProvider.getInstance().register(this)
        btnBindWeixin.setOnClickListener {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = WX_STATE
            WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID).sendReq(req)
        }
        btnBindQq.setOnClickListener { Tencent.createInstance(AppConfig.qqAppId, applicationContext).login(this, "all", qqListener) }
        loadBindInfo()
    }

    @Subscribe
    fun onBusEvent(event: BusEvent) {
        if (event.action == AppConfig.WX_AUTH_ACTION && event.`object` == WX_STATE) {
            LoginPresenter.fetchWeixinUser(this, event.content, bindListener(KIND_WEIXIN))
        }
    }

    private val qqListener = object : IUiListener {
        override fun onComplete(response: Any) =
            LoginPresenter.fetchQqUser(this@BindAccountActivity, JSON.parseObject(response.toString()), bindListener(KIND_QQ))

        override fun onError(error: UiError) = ToastUtils2.show(this@BindAccountActivity, error.errorMessage)

        override fun onCancel() {}
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener)
    }

    private fun bindListener(kind: Int) = object : LoginPresenter.ThirdPartyUserListener {
        override fun onUser(openId: String?, unionId: String?, nickname: String?, info: String?) =
            manage(kind, "bind", openId.orEmpty(), unionId.orEmpty(), nickname.orEmpty(), info.orEmpty())

        override fun onError(errorMsg: String?) = ToastUtils2.show(this@BindAccountActivity, errorMsg)
    }

    override fun onDestroy() {
        BusProvider.getInstance().unregister(this)
        super.onDestroy()
    }

    private fun loadBindInfo() {
        api.fetchBindInfo(object : JsonCallback<BindUserInfo>(this@BindAccountActivity, HttpCallback()) {
            override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) {
                val info = data as BindUserInfo
                tvWeixin.text = stateText(info.weixinBind, info.weixinNickname)
                tvQq.text = stateText(info.qqBind, info.qqNickname)
                btnUnbindWeixin.visibility = if (info.weixinBind) View.VISIBLE else View.GONE
                btnUnbindQq.visibility = if (info.qqBind) View.VISIBLE else View.GONE
                btnBindWeixin.visibility = if (info.weixinBind) View.GONE else View.VISIBLE
                btnBindQq.visibility = if (info.qqBind) View.GONE else View.VISIBLE
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                ToastUtils2.show(this@BindAccountActivity, e.message)
            }
        })
    }

    private fun stateText(bound: Boolean, nickname: String?): String =
        if (bound) getString(R.string.user_bound, nickname ?: "") else getString(R.string.user_not_bound)

    /** operate "bind" with the account's openid, unionid, nickname and (WeChat) user-info JSON, or "unbind". */
    private fun manage(kind: Int, operate: String, openId: String = "", unionId: String = "", nickname: String = "", info: String = "") {
        api.updateBindManage(openId, kind, operate, unionId, nickname, "", false, info, "", object : JsonCallback<UserBindManageData>(this@BindAccountActivity, HttpCallback()) {
            override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) {
                ToastUtils2.show(this@BindAccountActivity, (data as UserBindManageData).message ?: extraMsg)
                loadBindInfo()
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                ToastUtils2.show(this@BindAccountActivity, e.message)
            }
        })
    }

    companion object {
        private const val KIND_QQ = 1
        private const val KIND_WEIXIN = 2
        private const val WX_STATE = "bind"
    }
}
