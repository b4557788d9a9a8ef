package com.ch999.user.view

import android.Manifest
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.ch999.user.R
import com.ch999.user.adapter.PermissionInfoAdapter
import com.ch999.user.model.PermissionInfoEntity

/**
 * System permissions (from settings): what the app asks for and why, each with its state. The
 * adapter reads the states when it binds, so the list is bound again each time the screen shows
 * (after a visit to the system settings); the clipboard row opens the clipboard setting.
 */
class PermissionSettingsActivity : AppCompatActivity() {
    private val adapter = PermissionInfoAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_settings)
        val list = findViewById<RecyclerView>(R.id.rv_permission)!!
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        adapter.setList(
            listOf(
                PermissionInfoEntity(R.drawable.home_ic_msg, "通知", "接收订单、物流和活动消息", PermissionInfoAdapter.permissionMsgKey),
                PermissionInfoEntity(R.mipmap.ic_test_all, "相机", "扫码、拍摄头像和评价图片", Manifest.permission.CAMERA),
                PermissionInfoEntity(R.mipmap.ic_location_light_gray, "位置", "推荐附近门店、填写收货地址", Manifest.permission.ACCESS_FINE_LOCATION),
                PermissionInfoEntity(R.drawable.tools_ic_microphone, "麦克风", "语音搜索和发送语音消息", Manifest.permission.RECORD_AUDIO),
                PermissionInfoEntity(R.mipmap.ic_test_all, "存储", "选择和保存图片", Manifest.permission.READ_EXTERNAL_STORAGE),
                PermissionInfoEntity(R.drawable.topic_phone, "通讯录", "充值时选择联系人号码", Manifest.permission.READ_CONTACTS),
                PermissionInfoEntity(R.mipmap.ic_test_all, "剪切板", "读取剪切板中的链接", "",
                    SPUtils.getInstance().getBoolean("clipBoardSet", true), "app/native/clipBoardPage")
            )
        )
    }
}
