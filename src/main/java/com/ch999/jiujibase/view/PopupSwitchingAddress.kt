/*
 * Shows a non-cancelable centered dialog that tells the user the address was switched from
 * lastName to a located city, and offers a way back. It can also show a nearby store card. show
 * fills the views, wires the buttons and opens the dialog. Each button then closes the dialog and
 * records the "no remind" choice through SwitchingAddressPrefs. The switch-back button also stamps
 * the time and reports lastName to the caller. The checkbox state lives in the instance field
 * checked, so it is read only when a button is pressed.
 */
package com.ch999.jiujibase.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.ch999.commonUI.BaseDialog
import com.ch999.commonUI.DensityUtils
import com.ch999.jiujibase.R
import com.ch999.jiujibase.data.LocationCity
import com.ch999.jiujibase.databinding.PopupSwitchingAddressBinding
import com.ch999.jiujibase.util.ViewClickHelper
import com.gardevex.mylib.utils.ImageLoader

/**
 * 切换地址提示弹窗
 *
 */
class PopupSwitchingAddress(var context: Context) {

    companion object {
        const val SAVE_TWO_HOUR_KEY = "saveTwoHour"

        const val NO_REMIND_ONE_MONTH_KEY = "noRemindOneMonth"

        const val NO_REMIND_ONE_MONTH_START_TIME_KEY = "noRemindOneMonthStartTime"

        const val NO_REMIND_ONE_MONTH_TYPE_KEY = "noRemindOneMonthType"
    }

    /**
     * Toggled by both the icon and its label. It is never reset in show, so its value and the icon
     * carry over to later show calls on the same instance.
     */
    private var checked = false

    private val binding by lazy { PopupSwitchingAddressBinding.inflate(LayoutInflater.from(context)) }
    private val dialog by lazy {
        BaseDialog(context).apply {
            setCustomView(binding.root)
            // Dialog width is the screen width less 96dp on the sides; for example, 1080px at
            // density 3 gives 1080 - 288 = 792px.
            setWidth(context.resources.displayMetrics.widthPixels - DensityUtils.dp2px(context, 96f))
            setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setPosition(0)
            create()
            // With cancel disabled, back and outside taps do nothing, so only tvSwitch and
            // tvCancel close the dialog.
            getDialog().setCancelable(false)
        }
    }


    fun isShowing(): Boolean {
        return dialog.isShowing()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    /**
     * @param lastName 上一个地址名称
     * @param locationCity   定位组件返回的实体类
     */
    fun show(lastName: String, locationCity: LocationCity, onSwitchListener: (name: String) -> Unit): Unit {
        // A call made while the dialog is open is dropped, so its lastName, locationCity and
        // listener are never shown.
        if (dialog.isShowing()) return

        binding.run {
            // 1. 配置监听器
            ViewClickHelper.setClickListener(tvSwitch) {
                // The timestamp is saved before the callback runs, so checks made inside
                // onSwitchListener already see the new time.
                SwitchingAddressPrefs.saveTwoHour()
                // The listener receives lastName, the address being switched back to, not the
                // located city.
                onSwitchListener(lastName)
                dialog.dismiss()
                // Type 1 marks that the user switched back, and type 0 on cancel marks that they
                // kept the new address. Both are stored only when the box is checked.
                SwitchingAddressPrefs.saveNoRemindOneMonth(checked, 1)
            }

            ViewClickHelper.setClickListener(tvCancel) {
                dialog.dismiss()
                SwitchingAddressPrefs.saveNoRemindOneMonth(checked, 0)
            }
            ivCheck.setOnClickListener {
                if (checked) {
                    checked = false
                    ivCheck.setImageResource(R.mipmap.icon_check_false_cart)
                } else {
                    checked = true
                    ivCheck.setImageResource(R.mipmap.icon_check_true_cart)
                }
            }

            tvCheck.setOnClickListener {
                if (checked) {
                    checked = false
                    ivCheck.setImageResource(R.mipmap.icon_check_false_cart)
                } else {
                    checked = true
                    ivCheck.setImageResource(R.mipmap.icon_check_true_cart)
                }
            }

            // 2. 设置门店内容
            var popupFixedText = ""
            // The store card starts hidden on every show and is shown only when storeSimInfo
            // exists with a non-empty name. Without that, a previous store would remain visible.
            layoutStore.visibility = View.GONE
            locationCity.storeSimInfo?.let {
                if (!it.name.isNullOrEmpty()) {
                    layoutStore.visibility = View.VISIBLE
                    ImageLoader.loadImage(it.storeImg, ivStore, R.mipmap.default_log)
                    tvStoreName.text = "${it.name}·${it.storeCode}"
                    tvStoreTip.text = it.storeTip
                    tvStoreAddress.text = it.storeAddress
                    // 有门店时附加提示文案
                    popupFixedText = ",附近有以下门店可以为您提供服务"

                }
            }

            // 3. 设置提示文案
            // 从"上一个地址名" 切换到 locationCity.popUpStr
            SpanUtils.with(tvContent)
                .append("已从").append("“${lastName}”")
                .setForegroundColor(ColorUtils.getColor(R.color.es_red1)).append("切换至").append(locationCity.popUpStr)
                .append(popupFixedText)
                .create()
            // The dialog opens only after the text and listeners are in place, so the first frame
            // already holds this call's data.
            dialog.show()
        }
    }
}
