package ch999.app.UI.helper

import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import ch999.app.UI.Model.Bean.BeaconInfoList
import ch999.app.UI.Presenter.BeaconPresenter
import java.nio.ByteBuffer
import java.util.UUID
import kotlin.math.pow

/**
 * iBeacon proximity: loads the beacons the server lists, then a Bluetooth LE scan looks for them.
 * A listed beacon is reported "enter" when first seen and "near" once within a metre, each once,
 * to the report address the list gives it. Without Bluetooth or its permission nothing is scanned.
 */
class BeaconScanner(private val context: Context) : BeaconPresenter.BeaconView {
    private val presenter = BeaconPresenter(this)
    private var beacons: List<BeaconInfoList.BeaconInfo> = emptyList()
    private val reported = HashSet<String>()
    private var scanner: BluetoothLeScanner? = null

    private val callback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // Apple's manufacturer data: 0x02 0x15, the 16-byte proximity UUID, major, minor, and
            // the measured power at 1 m.
            val data = result.scanRecord?.getManufacturerSpecificData(0x004C) ?: return
            if (data.size < 23 || data[0] != 0x02.toByte() || data[1] != 0x15.toByte()) return
            val uuid = ByteBuffer.wrap(data, 2, 16).let { UUID(it.long, it.long) }.toString()
            val beacon = beacons.firstOrNull { it.uuid.equals(uuid, ignoreCase = true) } ?: return
            // Free-space path loss: 10^((measured power - rssi) / 20) metres.
            val distance = 10.0.pow((data[22] - result.rssi) / 20.0)
            report(beacon, "enter", result.rssi, distance)
            if (distance <= 1.0) report(beacon, "near", result.rssi, distance)
        }
    }

    fun start() {
        presenter.loadBeaconList(context)
    }

    override fun showBeaconList(list: BeaconInfoList) {
        beacons = list
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        val scanner = manager?.adapter?.takeIf { it.isEnabled }?.bluetoothLeScanner ?: return
        try {
            scanner.startScan(callback)
            this.scanner = scanner
        } catch (e: SecurityException) {
            // no Bluetooth permission: no scan
        }
    }

    fun stop() {
        try {
            scanner?.stopScan(callback)
        } catch (e: SecurityException) {
            // no Bluetooth permission: nothing to stop
        }
        scanner = null
    }

    override fun showBeaconError(errorMsg: String?) {
    }

    override fun showReportResult(success: Boolean, message: String?) {
    }

    private fun report(beacon: BeaconInfoList.BeaconInfo, event: String, rssi: Int, distance: Double) {
        if (!reported.add("${beacon.uuid}/$event")) return
        presenter.reportBeacon(context, beacon.reportUrl, event, beacon.pageId, beacon.pageName, rssi, distance)
        if (reported.size >= beacons.mapNotNull { it.uuid?.lowercase() }.toSet().size * 2) stop()
    }
}
