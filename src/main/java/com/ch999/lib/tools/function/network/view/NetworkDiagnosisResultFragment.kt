package com.ch999.lib.tools.function.network.view

import android.content.Context
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.ch999.lib.tools.base.BaseTools
import com.ch999.lib.tools.base.fragment.BaseViewBindingFragment
import com.ch999.lib.tools.function.databinding.ToolsFragmentNetworkDiagnosisBinding
import com.gardevex.baselib.http.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Checks the connection (network type) and whether the shop's server answers, with the time taken.
 */
class NetworkDiagnosisResultFragment : BaseViewBindingFragment<ToolsFragmentNetworkDiagnosisBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ToolsFragmentNetworkDiagnosisBinding =
        ToolsFragmentNetworkDiagnosisBinding.inflate(inflater, parent, false)

    override fun initView() {
        super.initView()
        mViewBinding.tvRetry.setOnClickListener { diagnose() }
        diagnose()
    }

    @Suppress("DEPRECATION")
    private fun networkText(): String {
        val manager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = manager?.activeNetworkInfo
        return if (info != null && info.isConnected) "已连接（${info.typeName}）" else "未连接"
    }

    private fun diagnose() {
        val host = BaseTools.host
        val lines = mutableListOf("网络连接：${networkText()}", "服务器：$host", "正在检测…")
        mViewBinding.tvResult.text = lines.joinToString("\n")
        mViewBinding.tvRetry.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { checkServer(host) }
            lines[lines.lastIndex] = result
            mViewBinding.tvResult.text = lines.joinToString("\n")
            mViewBinding.tvRetry.isEnabled = true
        }
    }

    /** Any HTTP answer means the server is reachable. */
    private fun checkServer(host: String): String {
        val start = System.currentTimeMillis()
        return try {
            HttpClient.okHttpClient.newCall(Request.Builder().url(host).head().build()).execute().use {
                "服务器响应：HTTP ${it.code}，耗时${System.currentTimeMillis() - start}ms"
            }
        } catch (e: Exception) {
            "服务器无法访问：${e.localizedMessage}"
        }
    }
}
