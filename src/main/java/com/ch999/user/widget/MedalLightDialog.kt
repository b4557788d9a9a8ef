/*
 * Shows a fixed-width, non-cancellable dialog with the medal's content text and two buttons, both
 * of which dismiss it, the second then routing to the medal's link. Text and listeners are bound
 * once at construction, while the dialog wrapper is built on first use.
 */
package com.ch999.user.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ch999.commonUI.BaseDialog
import com.ch999.commonUI.DensityUtils
import com.ch999.jiujibase.R
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.user.databinding.DialogMedalLightBinding
import com.ch999.user.model.UserCenterMedalData
import com.talraro.fastandroid.safeShow

class MedalLightDialog(
    val context: Context,
    val data: UserCenterMedalData
) {

    private val binding by lazy {
        DialogMedalLightBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Built lazily, so the first show() or button click creates it; the width is 300dp converted
     * to pixels, and background colour 0 is fully transparent.
     */
    private val dialog by lazy {
        BaseDialog(this@MedalLightDialog.context).apply {
            setCustomView(binding.root)
            setDialogWidth(DensityUtils.dp2px(this@MedalLightDialog.context, 300f))
            setDialogHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setBackgroundColor(0)
            setCancelable(false)
            setDialogStyle(R.style.PririlixCommon_Dialog)
            create()
            getDialog().setCanceledOnTouchOutside(false)
        }
    }

    init {
        setupViews()
    }

    private fun setupViews() {
        binding.tvContent.text = data.content
        binding.btnClose.setOnClickListener {
            dialog.dismiss()
        }
        binding.btnGo.setOnClickListener {
            dialog.dismiss()
            LinkHelper.route(context, data.link)
        }
    }

    fun show() {
        dialog.getDialog().safeShow()
    }
}
