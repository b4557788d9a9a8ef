package com.ch999.lib.tools.function.ip.view

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ch999.lib.common.extension.getFragmentParam
import com.ch999.lib.tools.function.R
import com.ch999.lib.tools.function.common.view.CommonSearchFragment
import com.ch999.lib.tools.function.ip.model.data.IpQueryData
import com.ch999.lib.tools.function.ip.model.repository.IpQueryRepository
import kotlinx.coroutines.launch

/**
 * The IP lookup: the search header, and under it the answer for the IP passed as fragment param
 * (none on the first page).
 */
class IpQueryResultFragment : CommonSearchFragment() {

    private val repository = IpQueryRepository()

    override fun getImageResId(): Int = R.drawable.tools_ic_ip_query

    override fun getEtInputHintResId(): Int = R.string.tools_ip_query_hint

    override fun createResultFragment(): Fragment = IpQueryResultFragment()

    override fun initView() {
        super.initView()
        val ip = getFragmentParam()
        mViewBinding.tvResult.isVisible = false
        if (ip.isEmpty()) return
        mViewBinding.e.setText(ip)
        viewLifecycleOwner.lifecycleScope.launch {
            repository.queryIp(ip)
                .onSuccess { showResult(it) }
                .onFailure { showToast(it.localizedMessage) }
        }
    }

    private fun showResult(list: List<IpQueryData>) {
        mViewBinding.tvResult.isVisible = true
        mViewBinding.tvResult.text = if (list.isEmpty()) {
            getString(R.string.tools_ip_query_empty)
        } else {
            list.joinToString("\n\n") {
                val area = listOfNotNull(it.country, it.province, it.city).joinToString(" ")
                "IP：${it.ip.orEmpty()}\n归属地：$area\n运营商：${it.isp.orEmpty()}"
            }
        }
    }
}
