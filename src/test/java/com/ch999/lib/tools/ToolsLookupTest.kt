package com.ch999.lib.tools

import android.Manifest
import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.widget.EditText
import android.widget.TextView
import com.ch999.lib.jiujihttp.PririlixLog
import com.ch999.lib.jiujihttp.config.ClientConfig
import com.ch999.lib.jiujihttp.response.BaseGenericResponse
import com.ch999.lib.tools.function.compass.CompassFunctionActivity
import com.ch999.lib.tools.function.ip.view.IpQueryActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import response.converter.GenericResponseConverter
import validation.ResponseCodeValidator

/** The tools that ask the shop's servers: compass address and IP lookup. */
@RunWith(RobolectricTestRunner::class)
class ToolsLookupTest {
    private val server = MockWebServer()
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server.start()
        System.setProperty("shop.server", server.url("/").toString())
        PririlixLog.init(
            ClientConfig.Builder()
                .context(app)
                .converter(GenericResponseConverter(BaseGenericResponse::class.java, null, ResponseCodeValidator()))
                .build()
        )
    }

    @After
    fun tearDown() {
        System.clearProperty("shop.server")
        server.shutdown()
    }

    @Test
    fun compassShowsHeadingPressureAndTheAddressOfTheFix() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"address":"南山区科技园","copyText":"南山区科技园"}}"""))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val sensors = app.getSystemService(SensorManager::class.java)!!
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_PRESSURE))
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR))
        val locations = app.getSystemService(LocationManager::class.java)!!
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val activity = Robolectric.buildActivity(CompassFunctionActivity::class.java).setup().get()

        // a quarter turn about the vertical axis: facing west
        val heading = floatArrayOf(0f, 0f, 0.70710677f, 0.70710677f)
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR), heading).build()
        )
        assertEquals("270° 西", activity.requireViewById<TextView>(R.id.tvAzimuth).text.toString())
        shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_PRESSURE), floatArrayOf(1008.4f)).build()
        )
        assertEquals("气压：1008.4hPa", activity.requireViewById<TextView>(R.id.tvPressure).text.toString())

        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            longitude = 113.94
            latitude = 22.54
        })
        val address = activity.requireViewById<TextView>(R.id.tvAddress)
        waitUntil { address.text.startsWith("南山区科技园") }
        assertEquals("/m.shop.example/web/api/app/getLocation/v1?lng=113.94&lat=22.54", server.takeRequest().path)
    }

    @Test
    fun ipLookupShowsTheAnswerForTheEnteredAddress() {
        server.enqueue(MockResponse().setBody("""{"code":0,"data":[{"ip":"203.0.113.7","country":"中国","province":"广东","city":"深圳","isp":"电信"}]}"""))
        val activity = Robolectric.buildActivity(IpQueryActivity::class.java).setup().get()

        activity.requireViewById<EditText>(R.id.e).setText(" 203.0.113.7 ")
        activity.requireViewById<TextView>(R.id.g).performClick()
        waitUntil { activity.supportFragmentManager.executePendingTransactions(); activity.requireViewById<TextView>(R.id.tvResult).text.contains("电信") }
        assertEquals("IP：203.0.113.7\n归属地：中国 广东 深圳\n运营商：电信", activity.requireViewById<TextView>(R.id.tvResult).text.toString())
        assertEquals("/ip.example/?ip=203.0.113.7", server.takeRequest().path)
    }
}
