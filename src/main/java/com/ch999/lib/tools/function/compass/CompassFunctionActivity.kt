/*
 * Shows a compass screen that combines three sensor helpers (orientation, location and air
 * pressure) and writes each reading into its own text view as it arrives. The helpers are built
 * lazily and started together in initBackButton, and their callbacks feed showAzimuth,
 * showLocation and showPressure. Location fixes also drive a throttled address lookup through
 * CompassViewModel. A successful lookup is kept in lastCompassData and shown with an inline 复制
 * link that copies its text. The activity fields carry state between callbacks: the last pressure,
 * the last formatted coordinates, the time of the last request and whether a change is still
 * waiting to be requested.
 */
package com.ch999.lib.tools.function.compass

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.os.SystemClock
import android.text.Editable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.statistics.BaseActivityContract
import com.ch999.lib.common.extension.appendSpan
import com.ch999.lib.common.extension.colorOf
import com.ch999.lib.tools.base.BaseViewBindingActivity
import com.ch999.lib.tools.base.helper.permission.MultiplePermissionHelper
import com.ch999.lib.tools.function.R
import com.ch999.lib.tools.function.compass.helper.CompassHelper
import com.ch999.lib.tools.function.compass.helper.LocationHelper
import com.ch999.lib.tools.function.compass.helper.PressureHelper
import com.ch999.lib.tools.function.compass.model.CompassReading
import com.ch999.lib.tools.function.compass.model.data.CompassData
import com.ch999.lib.tools.function.compass.util.CompassFormatter
import com.ch999.lib.tools.function.compass.view.CopyClickSpan
import com.ch999.lib.tools.function.compass.viewmodel.CompassViewModel
import com.ch999.lib.tools.function.databinding.ActivityCompassFunctionBinding
import router.Route
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Route("app/native/tools/function/compass")
class CompassFunctionActivity : BaseViewBindingActivity<ActivityCompassFunctionBinding>(),
    BaseActivityContract {

    override val screenUrl: String = "app/native/tools/function/compass"

    /**
     * 权限申请
     */
    private val locationPermissionRequester = MultiplePermissionHelper(
        this,
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ),
        onPermissionGranted = {
            onLocationPermissionResult(emptyMap())
        },
        onPermissionDenied = {
            onLocationPermissionResult(emptyMap())
        },
    )

    /**
     * 位置信息
     */
    private val locationHelper by lazy {
        // Both the granted and the denied outcome of the requester go through
        // onLocationPermissionResult to this helper's onPermissionResult, and each fix is passed
        // to showLocation.
        LocationHelper(
            context = this,
            lifecycleOwner = this,
            locationPermissionRequester = locationPermissionRequester,
            locationListener = LocationListener { showLocation(it) },
        )
    }

    /**
     * 方向传感器
     */
    private val compassHelper by lazy {
        // Each orientation reading is passed to showAzimuth, which turns the dial and updates the
        // degree and direction text.
        CompassHelper(
            activity = this,
            onChanged = ::showAzimuth
        )
    }

    /**
     * 气压传感器
     */
    private val pressureHelper by lazy {
        // Barometer readings go to showPressure, which also stores them so later location fixes
        // stop using the altitude estimate.
        PressureHelper(
            context = this,
            listener = ::showPressure,
            activity = this,
        )
    }


    /**
     * 请求相关
     */
    private val viewModel by viewModels<CompassViewModel>()

    companion object {
        //请求时间间隔常量
        const val REQUEST_TIME_THRESHOLD = 10_000L
    }

    /**
     * Stays null until the barometer reports; while null, showLocation estimates pressure from
     * altitude.
     */
    private var lastAtmosphericPressure: Double? = null

    /**
     * Holds formatted DMS strings, so a change is only seen when it shows at the formatter's
     * precision.
     */
    private var lastLongitude: String? = null
    private var lastLatitude: String? = null
    /**
     * Set when the coordinates change and cleared only when a request is actually sent, so a
     * change made inside the throttle window is still requested on a later fix.
     */
    private var locationChanged = false
    /**
     * Zero means no request has been sent yet.
     */
    private var lastRequestTime: Long = 0
    /**
     * Holds the last lookup result, and copyAddress does nothing while it is null.
     */
    private var lastCompassData: CompassData? = null

    override fun initBackButton() {
        super.initBackButton()
        activityTitle = "指南针"
        // This is the first access to each lazy helper, so the helpers are constructed and started
        // in this order.
        compassHelper.initialize()
        locationHelper.initialize()
        pressureHelper.initialize()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityCompassFunctionBinding {
        return ActivityCompassFunctionBinding.inflate(inflater)
    }

    private fun onLocationPermissionResult(permissions: Map<String, Boolean>) {
        locationHelper.onPermissionResult(permissions)
    }

    private fun insertLineBreakIfNeeded(
        layout: Layout,
        text: Editable,
        preventCount: Int
    ) {
        // Fires only when the text wraps. If the last line holds fewer than preventCount
        // characters, a newline is inserted before the final preventCount characters. For example,
        // with 30 characters and the second-to-last line ending at 29, the last line holds 1
        // character, which is less than 2, so a newline goes in at 28 and "复制" moves down whole.
        if (layout.lineCount > 1) {
            val lastLineEnd = layout.getLineEnd(layout.lineCount - 2)
            if (layout.text.length - lastLineEnd < preventCount) {
                text.insert(text.length - preventCount, "\n")
                binding.tvAddress.text = text
            }
        }
    }

    /**
     * 给TextView设置换行符，避免复制按钮被拆到两行。
     */
    private fun applyLineBreak(
        textView: TextView,
        text: Editable,
        preventCount: Int
    ) {
        val layout = textView.layout
        // The layout is null before the view's first measure. Posting retries after the layout
        // pass, and if the layout is still missing nothing is changed.
        if (layout == null) {
            textView.post {
                textView.layout?.let { insertLineBreakIfNeeded(it, text, preventCount) }
            }
        } else {
            insertLineBreakIfNeeded(layout, text, preventCount)
        }
    }

    /**
     * 复制
     */
    private fun copyToClipboard(context: Context?, text: String?) {
        if (context == null || text == null) return
        val clipboardManager = ContextCompat.getSystemService(
            context, ClipboardManager::class.java
        )
        if (clipboardManager != null) {
            // The copied string is used both as the clip label and as its content.
            val clip = ClipData.newPlainText(text, text)
            clipboardManager.setPrimaryClip(clip)
        }
    }

    private fun copyAddress() {
        // Nothing is copied before a lookup has succeeded.
        val compassData = lastCompassData ?: return
        copyToClipboard(context = this, text = compassData.copyText)
        showToast("地址复制成功，快去粘贴吧")
    }

    /**
     * 显示
     */
    private fun showPressure(pressure: Double) {
        lastAtmosphericPressure = pressure
        showLabeledValue("气压：", binding.tvPressure, CompassFormatter.formatPressure(pressure))
    }

    private fun showAzimuth(azimuth: CompassReading) {
        binding.compassView.setAzimuth(azimuth)
        // Degrees are rounded to the nearest integer for display.
        binding.tvAzimuth.text = getString(
            R.string.compass_degrees_and_direction_format,
            azimuth.degrees.roundToInt(),
            getString(azimuth.cardinalDirectionTextResId)
        )
    }

    private fun showLocation(location: Location) {
        binding.tvAltitude.text = getString(R.string.compass_altitude_format, location.altitude)
        val longitude = CompassFormatter.formatDms(location.longitude)
        showLabeledValue("经度：", binding.tvLongitude, longitude)
        val latitude = CompassFormatter.formatDms(location.latitude)
        showLabeledValue("纬度：", binding.tvLatitude, latitude)
        // Compares the formatted strings, not the raw doubles.
        val changed = lastLongitude != longitude || lastLatitude != latitude
        if (changed) {
            lastLongitude = longitude
            lastLatitude = latitude
            locationChanged = true
        }
        //首次进入直接请求，后续10秒间隔
        if (locationChanged && (lastRequestTime == 0L || SystemClock.elapsedRealtime() - lastRequestTime > REQUEST_TIME_THRESHOLD)) {
            lastRequestTime = SystemClock.elapsedRealtime()
            locationChanged = false
            requestLocationInfo(location.longitude, location.latitude)
        }

        // The measured pressure takes precedence, and the estimate from GPS altitude is only a
        // fallback.
        val pressure = lastAtmosphericPressure
            ?: CompassFormatter.pressureAtAltitude(location.altitude)
        showLabeledValue("气压：", binding.tvPressure, CompassFormatter.formatPressure(pressure))
        showLabeledValue("速度：", binding.tvSpeed, CompassFormatter.formatSpeed(location.speed))
    }

    private fun showCompassData(compassData: CompassData) {
        lastCompassData = compassData
        binding.tvAddressTitle.isVisible = true
        binding.tvAddress.isVisible = true
        // A null address becomes empty text with no copy link, but the title and address views are
        // still made visible.
        val ssb = SpannableStringBuilder(compassData.address.orEmpty())
        if (ssb.isNotEmpty()) {
            ssb.append(' ').appendSpan(
                "复制",
                CopyClickSpan(
                    binding.tvAddress,
                    Color.parseColor("#F21C1C"),
                    onAddressCopyClick = { copyAddress() }),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvAddress.text = ssb
        // The value 2 is the length of "复制", so the link is never split across lines.
        applyLineBreak(binding.tvAddress, ssb, 2)
    }

    private fun showLabeledValue(title: String, textView: TextView, value: String) {
        // The title keeps the view's default color, and only the value is given the c_333333 span.
        val text = SpannableStringBuilder(title).apply {
            val start = length
            append(value)
            val end = length
            setSpan(
                ForegroundColorSpan(
                    textView.context.colorOf(com.ch999.oa.base.resource.R.color.c_333333)
                ),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = text
    }

    private fun requestLocationInfo(longitude: Double, latitude: Double) {
        // Runs in lifecycleScope, so it is cancelled with the activity. Only a successful result
        // updates the address views.
        lifecycleScope.launch {
            viewModel.requestLocationInfo(longitude, latitude)
                .handleResult()
                .onSuccess {
                    showCompassData(it)
                }
        }
    }
}
