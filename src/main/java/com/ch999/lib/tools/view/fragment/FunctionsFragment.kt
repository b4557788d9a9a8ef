package com.ch999.lib.tools.view.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ch999.lib.tools.R
import com.ch999.lib.tools.base.fragment.BaseViewBindingFragment
import com.ch999.lib.tools.databinding.ToolsFragmentFunctionsBinding
import com.ch999.lib.tools.view.adapter.FunctionItemAdapter
import widget.FunctionItem

/**
 * The hub's "功能" tab: one row per tool, opening its route.
 */
class FunctionsFragment : BaseViewBindingFragment<ToolsFragmentFunctionsBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ToolsFragmentFunctionsBinding =
        ToolsFragmentFunctionsBinding.inflate(inflater, parent, false)

    override fun initView() {
        super.initView()
        val adapter = FunctionItemAdapter()
        mViewBinding.root.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.root.adapter = adapter
        adapter.setList(
            listOf(
                FunctionItem("指南针", R.drawable.tools_ic_compass, "app/native/tools/function/compass", topMargin = true),
                FunctionItem("量角器", R.drawable.tools_ic_protractor, "app/native/tools/protractor"),
                FunctionItem("噪音检测", R.drawable.tools_ic_noise, NOISE_ROUTE),
                FunctionItem("麦克风检测", R.drawable.tools_ic_microphone, "app/native/tools/function/microphone", hideDivider = true),
                FunctionItem("IP查询", R.drawable.tools_ic_ip_query, "app/native/tools/function/ipQuery", topMargin = true),
                FunctionItem("网络诊断", R.drawable.tools_ic_network, "app/native/tools/function/networkDiagnosis", hideDivider = true)
            )
        )
    }

    companion object {
        const val NOISE_ROUTE = "app/native/tools/function/noise"
    }
}
