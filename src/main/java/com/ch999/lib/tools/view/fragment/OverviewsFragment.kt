package com.ch999.lib.tools.view.fragment

import android.os.Build
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ch999.lib.tools.base.fragment.BaseViewBindingFragment
import com.ch999.lib.tools.databinding.ToolsFragmentOverviewsBinding
import com.ch999.lib.tools.utils.CpuInfoUtils
import com.ch999.lib.tools.utils.DeviceInfoUtils
import com.ch999.lib.tools.utils.SystemInfoUtils

/**
 * The hub's "概览" tab: the device's battery, memory, storage, CPU and system, read on each resume.
 */
class OverviewsFragment : BaseViewBindingFragment<ToolsFragmentOverviewsBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ToolsFragmentOverviewsBinding =
        ToolsFragmentOverviewsBinding.inflate(inflater, parent, false)

    override fun onResume() {
        super.onResume()
        showOverview()
    }

    private fun showOverview() {
        val context = context ?: return
        val battery = SystemInfoUtils.getBatteryInfo(context, null)
        val ram = SystemInfoUtils.getRamInfo()
        val storage = SystemInfoUtils.getStorageInfo()
        val rows = listOf(
            "电量" to "${battery.batteryPercent}%",
            "预计可用" to battery.remainingTime,
            "电池健康" to battery.health,
            "内存" to "${ram.totalText}（已用${ram.percentText}）",
            "剩余内存" to ram.availableText,
            "存储" to "${storage.totalText}（剩余${storage.availableText}）",
            "CPU温度" to CpuInfoUtils.getTemperature(),
            "CPU核心" to "${Runtime.getRuntime().availableProcessors()}",
            "设备型号" to "${Build.MANUFACTURER} ${Build.MODEL}",
            "系统版本" to SystemInfoUtils.getSystemVersion(),
            "运行时长" to DeviceInfoUtils.formatElapsedTime(SystemClock.elapsedRealtime())
        )
        val container = mViewBinding.llItems
        container.removeAllViews()
        rows.forEach { (title, value) ->
            container.addView(TextView(context).apply {
                text = "$title：$value"
                textSize = 15f
                setPadding(0, 12, 0, 12)
            }, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }
}
