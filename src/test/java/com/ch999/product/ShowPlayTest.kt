package com.ch999.product

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ch999.product.data.ShowPlayResourceBean
import com.ch999.product.view.ShowService
import com.ch999.product.view.activity.ShowPlayNewActivity
import com.ch999.product.view.activity.ShowPlaySettingActivity
import com.ch999.product.view.activity.ShowPlayViewPriceActivity
import com.ch999.product.view.activity.ThreeDActivity
import com.ch999.product.view.fragment.ShowPlayViewPriceFragment
import com.gardevex.mylib.Routers
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ShowPlayTest {
    @get:Rule
    val shop = ShopServer()
    private val server = shop.server
    private val app: Application = RuntimeEnvironment.getApplication()

    /** P5 */
    @Test
    fun theSerialNumberIsVerifiedWhereThePhoneStandsAndItsShowcaseStarts() {
        server.answer("webapi.aspx" to """{"code":0,"data":{"goodsNb":"G1","ppid":"101","newVersion":true}}""")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 22.5; longitude = 114.0; time = 1
        })

        val bundle = Bundle().apply { putString("storesName", "[Main St]"); putString("dpId", "7") }
        Routers.Router.RouterBuilder().setUrl("showplaysetting").setBundle(bundle).setContext(app).go()
        val opened = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(ShowPlaySettingActivity::class.java, opened).setup().get()
        activity.findViewById<EditText>(R.id.ppid).setText("359000000000001")
        activity.findViewById<View>(R.id.btn_ok).performClick()

        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == ShowPlayNewActivity::class.java.name }
        val show = shadowOf(app).nextStartedActivity
        assertEquals("G1", show.getStringExtra("ppid"))
        assertEquals("7", show.getStringExtra("shopId"))
        assertEquals("Main St", show.getStringExtra("area"))
        assertEquals(ShowService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val verify = server.takeRequest(1, TimeUnit.SECONDS)!!.path!!
        assertTrue(verify, verify.startsWith("/www.shop.example/webView/webapi.aspx?act=MoblieMockupVerification"))
        assertTrue(verify, verify.contains("imei=359000000000001") && verify.contains("latitude=22.5") &&
            verify.contains("type=1") && verify.contains("areaid=7"))
    }

    /** P6 */
    @Test
    fun theShowcaseShowsThePhoneAndItsPricesFromTheBackend() {
        server.answer(
            "demoPhone/detail/v1" to """{"code":0,"data":{"ppid":"101","productName":"Phone X","price":"4999","imagePath":"",
                "waitTime":60,"carouselSwitch":true,"skuColor":{"list":[{"ppid":"101","value":"Black","valueImage":"","selected":true},
                {"ppid":"102","value":"White","valueImage":"","selected":false}]},"skuRam":{"list":[{"ppid":"101","value":"128G","selected":true}]},
                "promotions":[{"title":"Gift","description":"Phone case"}]}}""",
            "demoPhone/image/v1" to """{"code":0,"data":{"videoPath":"","threeDimensionalPicture":[],"openPictures":[]}}""",
            "webApi.aspx" to """{"code":0,"data":"ok"}""",
            "demoPhone/price/v1" to """{"code":0,"data":{"tabs":[{"productId":"11","productName":"Phone X","selected":true}],
                "list":[{"title":"Black","sku":[{"ppid":101,"name":"128G","price":"4999","stock":"In stock","stockColor":"#333333"}]}]}}""",
        )
        val intent = android.content.Intent(app, ShowPlayNewActivity::class.java)
            .putExtra("ppid", "101").putExtra("shopId", "7").putExtra("area", "Main St")
        val showcase = Robolectric.buildActivity(ShowPlayNewActivity::class.java, intent).setup()
        val activity = showcase.get()
        val name = activity.findViewById<TextView>(R.id.product_name_text)
        waitFor { name.text.toString() == "Phone X" }
        assertEquals("¥4999", activity.findViewById<TextView>(R.id.price_text).text.toString())
        assertEquals(2, (activity.findViewById<RecyclerView>(R.id.color_recycler_view).adapter as RecyclerView.Adapter<*>).itemCount)
        assertEquals(1, (activity.findViewById<RecyclerView>(R.id.services_recycler_view).adapter as RecyclerView.Adapter<*>).itemCount)

        activity.findViewById<View>(R.id.price_detail_button).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ShowPlayViewPriceActivity::class.java.name, opened.component!!.className)
        val prices = Robolectric.buildActivity(ShowPlayViewPriceActivity::class.java, opened).setup().get()
        waitFor { prices.supportFragmentManager.fragments.any { it is ShowPlayViewPriceFragment && it.view != null } }
        val page = prices.supportFragmentManager.fragments.first { it is ShowPlayViewPriceFragment }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (list.adapter as ShowPlayViewPriceFragment.PriceColorsAdapter).data.size == 1 }
        assertEquals("Black", (list.adapter as ShowPlayViewPriceFragment.PriceColorsAdapter).data[0].title)
        val paths = generateSequence { server.takeRequest(100, TimeUnit.MILLISECONDS)?.path }.toList()
        assertTrue(paths.toString(), paths.any { it.startsWith("/m.shop.example/web/api/product/demoPhone/price/v1?") && it.contains("productId=11") })
        showcase.pause().stop().destroy()
    }

    /** P5: the demo service plays its steps in turn (3D, video, showcase ...); a phone without a video skips that step. */
    @Test
    fun theDemoServicePlaysItsStepsInTurnSkippingAMissingVideo() {
        val service = Robolectric.buildService(ShowService::class.java).create().get()
        val resource = ShowPlayResourceBean().apply {
            threeDimensionalPicture = arrayListOf("https://img.example/3d-1.jpg?type=1")
            videoPath = ""
        }
        BusProvider.getBus().post(BusEvent().apply { setCode(10097); setData(resource) })
        val threeD = shadowOf(app).nextStartedActivity
        assertEquals(ThreeDActivity::class.java.name, threeD.component!!.className)
        assertEquals(true, threeD.getBooleanExtra("needScale", false))

        BusProvider.getBus().post(BusEvent().apply { setCode(10097) })
        assertEquals(ShowPlayNewActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        service.onDestroy()
    }
}
