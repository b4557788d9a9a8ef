package com.ch999.user.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.user.R
import com.ch999.user.model.BindUserInfo
import com.ch999.user.model.UserBindManageData
import com.ch999.user.request.BindApi
import com.gardevex.baselib.http.callback.HttpCallback
import okhttp3.Call
import router.Route

/**
 * Linked accounts: whether WeChat and QQ are linked to the user (BindApi.fetchBindInfo), and
 * unlinking one (BindApi.updateBindManage).
 */
@Route(value = ["bindManage"])
class BindAccountActivity : AppCompatActivity() {
    private lateinit var api: BindApi
    private lateinit var tvWeixin: TextView
    private lateinit var tvQq: TextView
    private lateinit var btnUnbindWeixin: Button
    private lateinit var btnUnbindQq: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_account)
        api = BindApi(this)
        tvWeixin = findViewById<TextView>(R.id.tv_weixin_state)!!
        tvQq = findViewById<TextView>(R.id.tv_qq_state)!!
        btnUnbindWeixin = findViewById<Button>(R.id.btn_unbind_weixin)!!
        btnUnbindQq = findViewById<Button>(R.id.btn_unbind_qq)!!
        btnUnbindWeixin.setOnClickListener { unbind(KIND_WEIXIN) }
        btnUnbindQq.setOnClickListener { unbind(KIND_QQ) }
        loadBindInfo()
    }

    private fun loadBindInfo() {
        api.fetchBindInfo(object : JsonCallback<BindUserInfo>(this@BindAccountActivity, HttpCallback()) {
            override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) {
                val info = data as BindUserInfo
                tvWeixin.text = stateText(info.weixinBind, info.weixinNickname)
                tvQq.text = stateText(info.qqBind, info.qqNickname)
                btnUnbindWeixin.visibility = if (info.weixinBind) View.VISIBLE else View.GONE
                btnUnbindQq.visibility = if (info.qqBind) View.VISIBLE else View.GONE
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                ToastUtils2.show(this@BindAccountActivity, e.message)
            }
        })
    }

    private fun stateText(bound: Boolean, nickname: String?): String =
        if (bound) getString(R.string.user_bound, nickname ?: "") else getString(R.string.user_not_bound)

    private fun unbind(kind: Int) {
        api.updateBindManage("", kind, "unbind", "", "", "", false, "", "", object : JsonCallback<UserBindManageData>(this@BindAccountActivity, HttpCallback()) {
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
    }
}
