/*
 * Shows a list of this phone's details. onCreate inflates the binding, then findViewById sets up
 * the toolbar, loading dialog and adapter, and setUp asks MallApi for a device type using the
 * manufacturer and model. Whether the request succeeds or fails, the dialog is dismissed and
 * fillDeviceList builds DeviceBean rows and hands them to DeviceAdapter. Failure leaves the type
 * blank.
 */
package ch999.app.UI.View

import android.bluetooth.BluetoothAdapter
import android.os.Bundle
import android.os.SystemClock
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import ch999.app.UI.Model.Bean.DeviceBean
import ch999.app.UI.R
import ch999.app.UI.databinding.ActivityDeviceMessageBinding
import com.blankj.utilcode.util.ScreenUtils
import com.ch999.View.LoadingDialog
import com.ch999.View.MDToolbar
import com.ch999.baseres.BaseActivity
import com.ch999.commonUI.DensityUtils
import com.ch999.jiujibase.request.MallApi
import com.ch999.jiujibase.util.JsonResponseCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.xuexiang.xutil.system.DeviceUtils
import okhttp3.Call
import router.Route

@Route(value = ["deviceMessage"])
class DeviceMessageActivity : BaseActivity() {

    /**
     * Null until onCreate inflates it. Reading binding before that throws a NullPointerException.
     */
    private var _binding: ActivityDeviceMessageBinding? = null
    private val binding get() = _binding!!

    /**
     * Both lateinit fields are assigned in findViewById, so setUp and fillDeviceList must not run
     * before it.
     */
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var deviceAdapter: DeviceAdapter

    private var deviceInfo: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityDeviceMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // findViewById / 初始化
        findViewById()
        // This order is required: setUp shows loadingDialog, and its callback fills deviceAdapter,
        // both of which findViewById creates.
        setUp()
    }

    override fun findViewById() {
        loadingDialog = LoadingDialog(context)

        binding.toolbar.setMainTitle("设备信息")
        binding.toolbar.setRightTitle("")
        binding.toolbar.setOnMenuClickListener(object : MDToolbar.OnMenuClickListener {
            override fun onBackClick() {
                finish()
            }

            override fun onRightClick() {

            }
        })

        deviceAdapter = DeviceAdapter(R.layout.item_device_message, arrayListOf())
        binding.recyclerView.setAdapter(deviceAdapter)
    }

    override fun setUp() {
        loadingDialog.show()
        // Kept in a field because fillDeviceList shows this same string as the model row.
        deviceInfo = DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel()
        if (deviceInfo.isEmpty()) {
            deviceInfo = DeviceUtils.getDevice()
        }
        // Both callbacks dismiss the dialog and fill the list, so the list appears even when the
        // request fails.
        MallApi().getModelShotName(
            this,
            deviceInfo,
            object : JsonResponseCallback<String>(context) {
                override fun onSucc(
                    response: String,
                    siteId: String?,
                    merchantId: String?,
                    code: Int
                ) {
                    loadingDialog.dismiss()
                    fillDeviceList(response)
                }

                override fun onError(call: Call, e: Exception, code: Int) {
                    loadingDialog.dismiss()
                    // On error, "" is passed, which leaves the device-type value blank.
                    fillDeviceList("")
                }
            }
        )
    }

    override fun refreshView() {

    }

    private fun fillDeviceList(deviceType: String) {
        val deviceList = arrayListOf<DeviceBean>()
        deviceList.add(DeviceBean("用户名", DeviceUtils.getDeviceName()))
        deviceList.add(DeviceBean("设备型号", deviceInfo))
        deviceList.add(DeviceBean("设备类型", if (deviceType.isNullOrEmpty().not()) deviceType else ""))
        deviceList.add(DeviceBean("系统版本号", DeviceUtils.getSDKVersionName()))
        // The physical resolution is written as height × width, and the design resolution below as
        // width × height.
        deviceList.add(DeviceBean("物理分辨率", "${ScreenUtils.getScreenHeight()} x ${ScreenUtils.getScreenWidth()}"))
        deviceList.add(DeviceBean("设计分辨率", "${ScreenUtils.getScreenWidth()} x ${ScreenUtils.getScreenHeight()}"))
        // elapsedRealtime is milliseconds since boot, including deep sleep. Dividing by 1000 gives
        // the seconds that formatUptime expects.
        deviceList.add(DeviceBean("设备已开机", formatUptime(SystemClock.elapsedRealtime()/1000)))
        // getDefaultAdapter returns null on devices without Bluetooth. The three Bluetooth rows
        // are then omitted.
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter != null) {
            // isSpace gives this first Bluetooth row a 10dp top margin, which sets the Bluetooth
            // group apart.
            deviceList.add(DeviceBean("蓝牙名称", adapter.name, true))
            // The scan mode is shown as its raw integer constant.
            deviceList.add(DeviceBean("蓝牙模式", adapter.scanMode.toString()))
            val blueState = formatBluetoothState(adapter.state)
            deviceList.add(DeviceBean("蓝牙状态", blueState))
        }
        deviceAdapter.setList(deviceList)
    }

    /**
     * Only STATE_OFF and STATE_ON get their own labels. The transitional STATE_TURNING_ON and
     * STATE_TURNING_OFF fall through to "WAITING".
     */
    private fun formatBluetoothState(state: Int): String {
        return when (state) {
            BluetoothAdapter.STATE_OFF -> "OFF"
            BluetoothAdapter.STATE_ON -> "ON"
            else -> "WAITING"
        }
    }

    /**
     * The hour count is not wrapped. For example, 3725 s gives hour 1, min 2 and second 5,
     * producing "1时 02分 05秒".
     */
    private fun formatUptime(seconds : Long): String {
        val second = seconds % 60 //取秒
        val min = seconds / 60 % 60 //取分钟
        val hour = seconds / 3600
        return hour.toString()+"时 "+padTwo(min.toInt())+"分 "+padTwo(second.toInt())+"秒"
    }

    /**
     * Values below 10 get a leading zero, so 5 becomes "05" and 12 stays "12".
     */
    private fun padTwo(i: Int): String {
        return if (i > 9){
            "$i"
        }else{
            "0$i"
        }
    }

    /**
     * Binds each DeviceBean's title and name into item_device_message and sets the row's top
     * spacing.
     */
    inner class DeviceAdapter(layoutResId: Int, data: MutableList<DeviceBean>) :
        BaseQuickAdapter<DeviceBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder, item: DeviceBean) {
            helper.setText(R.id.tv_title, item.title)
            helper.setText(R.id.tv_name, item.name)

            val linearLayout = helper.getView<LinearLayout>(R.id.device_layout)
            // The cast assumes device_layout sits inside a ConstraintLayout; any other parent
            // throws a ClassCastException.
            val lp = linearLayout.layoutParams as ConstraintLayout.LayoutParams
            // The margin is set on every bind, including back to 0, so that a recycled holder does
            // not keep the 10dp gap from a spacing row.
            lp.topMargin = DensityUtils.dp2px(context, if (item.isSpace) 10f else 0f)
        }
    }
}
