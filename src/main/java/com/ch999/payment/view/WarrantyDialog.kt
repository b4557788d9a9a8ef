/*
 * Shows a list of after-sale warranty entries in a full-width dialog. It wraps a BaseDialog
 * instead of extending it: the constructor inflates and configures everything through initView,
 * and show displays the prepared dialog.
 */
package com.ch999.payment.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.commonUI.BaseDialog
import com.ch999.jiujibase.view.RoundButtonDrawable
import com.ch999.payment.R
import com.ch999.payment.adapter.WarrantyAdapter
import com.ch999.payment.databinding.DialogWarrantyBinding
import com.ch999.payment.model.bean.OrderAssembliesEntity
import com.talraro.fastandroid.safe.SafeDialogs

/**
 * 保修弹框。
 */
class WarrantyDialog(val context: Context, val data: List<OrderAssembliesEntity.AfterSaleWarrantyData>) {

    private val binding = DialogWarrantyBinding.inflate(LayoutInflater.from(context))
    /**
     * One BaseDialog per instance; close, confirm and show all act on this same dialog.
     */
    private val dialog = BaseDialog(context)

    init {
        initView()
    }

    private fun initView() {
        binding.root.background = RoundButtonDrawable().apply {
            val b = SizeUtils.dp2px(16f)
            setPerCornerRadii(b, b, 0, 0)
            setColor(Color.WHITE)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // toMutableList makes a new list, so the adapter does not hold the caller's list itself.
        binding.recyclerView.adapter = WarrantyAdapter(data.toMutableList())

        binding.closeBtn.setOnClickListener {
            SafeDialogs.dismiss(dialog.getDialog())
        }

        binding.confirmBtn.setOnClickListener {
            // Confirm reuses the close button's listener, so both buttons dismiss the dialog the
            // same way.
            binding.closeBtn.performClick()
        }

        dialog.setDialogWidth(ScreenUtils.getScreenWidth())
        dialog.setDialogHeight((ScreenUtils.getScreenHeight() * 0.73).toInt())
        dialog.setDialogGravity(0)
        dialog.setCustomView(binding.root)
        dialog.setDialogStyle(R.style.PririlixCommon_Dialog)
        dialog.create()
    }

    fun show() {
        SafeDialogs.show(dialog.getDialog())
    }
}
