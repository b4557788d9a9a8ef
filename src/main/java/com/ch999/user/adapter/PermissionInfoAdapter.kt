/*
 * Shows one permission row per entry with its icon, name, description and an on/off status, and
 * opens a settings page on tap. The status comes from the system notification switch for the
 * message key, from a runtime-permission check for any other non-empty permission name, and from
 * the entry's own enable flag when no permission is named.
 */
package com.ch999.user.adapter

import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.AppUtils
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.ViewClickHelper
import com.ch999.user.R
import com.ch999.user.databinding.ItemPermissionSettingsBinding
import com.ch999.user.model.PermissionInfoEntity
import com.ch999.user.util.MessageSettingsUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.utils.ImageLoader

class PermissionInfoAdapter : BaseQuickAdapter<PermissionInfoEntity, BaseViewHolder>(R.layout.item_permission_settings) {
    companion object{
        /**
         * Marks the entry that stands for notifications instead of a runtime permission, both for
         * the status check and for the tap target.
         */
        const val permissionMsgKey = "msg_permission"
    }

    override fun convert(holder: BaseViewHolder, item: PermissionInfoEntity) {
        val binding = ItemPermissionSettingsBinding.bind(holder.itemView)
        ImageLoader.loadIcon(item.permissionIc, binding.ivPermissionIcon)
        binding.tvPermissionName.text = item.permissionName
        binding.tvPermissionDesc.text = item.permissionDec
        // The status is computed on each bind, so it reflects changes made in system settings only
        // once the row is bound again.
        val isAuthed = if(item.permission.isNotEmpty()){
            if(item.permission == permissionMsgKey){
                NotificationUtils.areNotificationsEnabled()
            }else{
                PermissionUtils.isGranted(item.permission)
            }
        }else{
            item.enable
        }
        binding.tvPermissionStatus.text = if(isAuthed){ "已开启" }else{ "去设置" }
        ViewClickHelper.setClickListener(binding.root) {
            // A non-empty clipLink wins over both settings routes; otherwise the message key opens
            // notification settings and anything else opens the app's details page.
            if(item.clipLink.isNotEmpty()){
                LinkHelper.route(context, item.clipLink)
            }else{
                if(item.permission == permissionMsgKey){
                    MessageSettingsUtils.openNotificationSettings()
                }else {
                    AppUtils.launchAppDetailsSettings()
                }
            }
        }
    }
}
