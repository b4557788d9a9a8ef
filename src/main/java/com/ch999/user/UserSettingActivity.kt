package com.ch999.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.data.CopyWriteListData
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.user.model.SettingUserCenterData
import com.ch999.user.presenter.UserCenterPresenter
import com.ch999.user.request.UserCenterCallbacks
import com.ch999.user.view.BindAccountActivity
import com.ch999.user.view.ClipBoardActivity
import com.ch999.user.view.FeedbackActivity
import com.ch999.user.view.PermissionSettingsActivity
import com.ch999.user.view.UpdatePasswordActivity
import com.ch999.user.view.UserInfoActivity
import com.gardevex.mylib.utils.ImageLoader

/**
 * Account settings (from the me tab): the profile from member/settingIndex/v1 and the settings
 * page copy through UserCenterPresenter; the profile (from the header), the linked accounts, the
 * clipboard setting, the login password, the system permissions, feedback, and logging out.
 */
class UserSettingActivity : AppCompatActivity(), UserCenterCallbacks.UserCenterView {
    private lateinit var presenter: UserCenterPresenter
    private lateinit var tvNickName: TextView
    private lateinit var tvTips: TextView
    private lateinit var ivAvatar: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_setting)
        tvNickName = findViewById<TextView>(R.id.tv_nick_name)!!
        tvTips = findViewById<TextView>(R.id.tv_tips)!!
        ivAvatar = findViewById<ImageView>(R.id.iv_avatar)!!
        findViewById<View>(R.id.ll_user_info)!!.setOnClickListener {
            startActivity(Intent(this, UserInfoActivity::class.java))
        }
        findViewById<TextView>(R.id.tv_bind_account)!!.setOnClickListener {
            startActivity(Intent(this, BindAccountActivity::class.java))
        }
        findViewById<TextView>(R.id.tv_clipboard)!!.setOnClickListener {
            startActivity(Intent(this, ClipBoardActivity::class.java))
        }
        findViewById<TextView>(R.id.tv_password)!!.setOnClickListener {
            startActivity(Intent(this, UpdatePasswordActivity::class.java))
        }
        findViewById<TextView>(R.id.tv_permission)!!.setOnClickListener {
            startActivity(Intent(this, PermissionSettingsActivity::class.java))
        }
        findViewById<TextView>(R.id.tv_feedback)!!.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
        }
        findViewById<TextView>(R.id.tv_logout)!!.setOnClickListener {
            PriceUtils.logout(this)
            finish()
        }
        presenter = UserCenterPresenter(this)
        presenter.loadBalance(this)
    }

    /** Loaded on each return, so a changed avatar or nickname shows. */
    override fun onResume() {
        super.onResume()
        presenter.loadSettings(this)
    }

    override fun onSucc(data: Any?) {
        val user = (data as SettingUserCenterData).user
        tvNickName.text = if (user.nickName.isNullOrEmpty()) user.username else user.nickName
        ImageLoader.load(user.avatar, ivAvatar)
    }

    override fun onFail(errorMsg: String?) {
        ToastUtils2.show(this, errorMsg)
    }

    /** The settings page copy: the item texts, one a line. */
    override fun showUserCenter(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        val items = data as? List<CopyWriteListData.ItemsBeanX.ItemsBean> ?: return
        tvTips.text = items.mapNotNull { it.content ?: it.title }.joinToString("\n")
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            context?.startActivity(Intent(context, UserSettingActivity::class.java))
        }
    }
}
