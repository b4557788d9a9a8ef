package com.ch999.user.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSONObject
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.config.AppConfig
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.user.R
import com.ch999.user.model.UserMyInfoData
import com.ch999.user.presenter.UserCenterPresenter
import com.ch999.user.request.UserCenterCallbacks
import com.ch999.user.request.UserCenterRequest
import com.ch999.util.ImageData
import com.gardevex.baselib.http.callback.HttpCallback
import com.gardevex.mylib.http.iface.DataResponse
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.gardevex.mylib.utils.ImageLoader
import com.squareup.otto.Subscribe
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import okhttp3.Call
import java.io.File

/**
 * The profile (from the settings' header): user/getMyInfo/v1 shows the avatar, nickname, phone and
 * e-mail; the nickname is saved through user/updateMyInfo/v1 and the phone and e-mail rows open
 * their screens. The avatar is replaced by a picked picture or by the WeChat one, which
 * UserCenterPresenter compresses or downloads and uploads; the WeChat receiver puts the
 * authorization code of a request with state [WX_STATE_AVATAR] on the bus.
 */
class UserInfoActivity : AppCompatActivity(), UserCenterCallbacks.DataCallback {
    private val request = UserCenterRequest()
    private lateinit var presenter: UserCenterPresenter
    private lateinit var ivAvatar: ImageView
    private lateinit var etNickName: EditText
    private lateinit var tvMobile: TextView
    private lateinit var tvEmail: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info)
        presenter = UserCenterPresenter(this)
        ivAvatar = findViewById<ImageView>(R.id.iv_avatar)!!
        etNickName = findViewById<EditText>(R.id.et_nick_name)!!
        tvMobile = findViewById<TextView>(R.id.tv_mobile)!!
        tvEmail = findViewById<TextView>(R.id.tv_email)!!
        ivAvatar.setOnClickListener { chooseAvatar() }
        findViewById<TextView>(R.id.btn_save)!!.setOnClickListener { saveNickName() }
        findViewById<View>(R.id.ll_mobile)!!.setOnClickListener {
            startActivity(Intent(this, UpdateMobileActivity::class.java))
        }
        findViewById<View>(R.id.ll_email)!!.setOnClickListener {
            startActivity(Intent(this, UpdateEmailActivity::class.java))
        }
        BusProvider.getInstance().register(this)
    }

    override fun onDestroy() {
        BusProvider.getInstance().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        loadInfo()
    }

    /** WeChat's answer to the avatar request (the WeChat receiver puts it on the bus). */
    @Subscribe
    fun onBusEvent(event: BusEvent) {
        if (event.action == AppConfig.WX_AUTH_ACTION && event.`object` == WX_STATE_AVATAR) {
            presenter.loginWithWeChat(this, event.content)
        }
    }

    private fun loadInfo() {
        request.getMyInfo(this, object : JsonCallback<UserMyInfoData>(this@UserInfoActivity, HttpCallback()) {
            override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) {
                val info = data as UserMyInfoData
                ImageLoader.load(info.avatar, ivAvatar)
                etNickName.setText(info.nickName)
                tvMobile.text = info.mobile
                tvEmail.text = info.email
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                onDataError(e.message)
            }
        })
    }

    private fun saveNickName() {
        val info = JSONObject()
        info["nickName"] = etNickName.text.toString().trim()
        request.updateMyInfo(this, info.toJSONString(), object : JsonCallback<String>(this@UserInfoActivity, HttpCallback()) {
            override fun onSucc(data: Any, extraData: String?, extraMsg: String?, id: Int) {
                ToastUtils2.show(this@UserInfoActivity, if (extraMsg.isNullOrEmpty()) "保存成功" else extraMsg)
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                onDataError(e.message)
            }
        })
    }

    private fun chooseAvatar() {
        AlertDialog.Builder(this)
            .setItems(arrayOf("从相册选择", "使用微信头像")) { _, which ->
                if (which == 0) {
                    startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_AVATAR)
                } else {
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = WX_STATE_AVATAR
                    WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID).sendReq(req)
                }
            }
            .show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != REQUEST_PICK_AVATAR || resultCode != RESULT_OK || uri == null) return
        presenter.compressAvatar(this, ImageData(uri), object : DataResponse {
            override fun onSucc(response: Any) {
                // "folder,compressed file": the file is "null" when the picture could not be read
                val path = response.toString().substringAfter(',')
                if (path == "null") onDataError("图片读取失败") else presenter.uploadAvatarFile(this@UserInfoActivity, File(path))
            }

            override fun onFail(msg: String?) {}
        })
    }

    /** The uploaded avatar's address. */
    override fun onDataLoaded(result: Any?) {
        ImageLoader.load(result?.toString(), ivAvatar)
        ToastUtils2.show(this, "头像已更换")
    }

    override fun onDataError(errorMsg: String?) {
        ToastUtils2.show(this, errorMsg)
    }

    companion object {
        const val WX_STATE_AVATAR = "avatar"
        private const val REQUEST_PICK_AVATAR = 0x2201
    }
}
