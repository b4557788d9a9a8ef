package com.ch999.product

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ch999.product.data.DetailNoCacheEntity
import com.ch999.product.databinding.ItemProductDetailAppointmentBinding
import com.ch999.product.databinding.LayoutReservationInfoBinding
import com.ch999.product.helper.bindDepositBar
import com.ch999.product.view.activity.ProductDetailActivity
import com.google.gson.Gson
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** P1: the detail page's sections follow the server's show config, promotions and booking. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailSectionsTest {
    @get:Rule
    val shop = ShopServer()
    private val server = shop.server
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun showConfigHidesASectionAndThePromotionRowShowsTheServersTags() {
        server.answer(
            "sc/products/getDetailStatic/v3" to """{"code":0,"data":{"ppid":"101","productName":"iPhone 16",
                "sellingpoint":"A18 芯片","buyLimit":9999}}""",
            "nc/products/getDetailNotCache/v1" to """{"code":0,"data":{"price":"5799",
                "cityStock":{"status":1,"appointmentCountdown":90061000}}}""",
            "sc/products/getShowConfig" to """{"code":0,"data":[{"key":"sellingPoint","style":"","show":0}]}""",
            "cc/products/productCityDetail/v4" to """{"code":0,"data":{"promotions":[
                {"title":"满1000减100","promotionType":1},{"title":"国家补贴","promotionType":3,"price":"500"},
                {"title":"优惠券","promotionType":7,"price":"50"},{"title":"大额券","promotionType":13,"price":"200"}]}}""",
        )
        val intent = android.content.Intent(app, ProductDetailActivity::class.java).putExtra("ppid", "101")
        val activity = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().visible().get()
        val sellingPoint = activity.findViewById<View>(R.id.selling_point)
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            sellingPoint.visibility == View.GONE
        }
        val tags = activity.findViewById<LinearLayout>(R.id.ll_promotion_tags)
        waitFor { tags.childCount == 4 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.promotion).visibility)
        assertEquals("满1000减100", (tags.getChildAt(0) as TextView).text.toString())
        assertEquals("500国家补贴", tags.getChildAt(1).findViewById<TextView>(R.id.tv_subsidy).text.toString())
        assertEquals("领200元券", activity.findViewById<TextView>(R.id.tv_promotion_action).text.toString())
        assertEquals("还剩 1 天", activity.findViewById<TextView>(R.id.tv_countdown_label).text.toString())
    }

    @Test
    fun theModelRowListsTheSkusAndTheCompareRowShowsTheParamsThenJumpsToTheParamPage() {
        server.answer(
            "sc/products/getDetailStatic/v3" to """{"code":0,"data":{"ppid":"101","productName":"iPhone 16","buyLimit":9999,
                "params":[{"key":"屏幕","value":"6.1英寸"},{"key":"芯片","value":"A18"}]}}""",
            "products/getSkus/v1" to """{"code":0,"data":[{"ppid":101,"name":"128G"},{"ppid":102,"name":"256G"}]}""",
        )
        val intent = android.content.Intent(app, ProductDetailActivity::class.java).putExtra("ppid", "101")
        val activity = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().visible().get()
        waitFor { activity.findViewById<TextView>(R.id.tv_product_name).text.isNotEmpty() && server.requestCount >= 4 }
        // The model sheet lists the skus that the page has loaded by the time of the tap.
        waitFor { activity.pageModel().skusData.value != null }

        activity.findViewById<View>(R.id.model_information).performClick()
        val models = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_model)
        waitFor { models.adapter?.itemCount == 2 }

        activity.findViewById<View>(R.id.comparative_information).performClick()
        val compare = ShadowDialog.getLatestDialog()
        assertTrue(compare.isShowing)
        assertEquals(2, compare.findViewById<LinearLayout>(R.id.ll_parameters).childCount)
        compare.findViewById<View>(R.id.tv_view_all).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(compare.isShowing)
        assertEquals(2, activity.findViewById<ViewPager>(R.id.view_pager).currentItem)
    }

    @Test
    fun depositBarDrawsTheStepsUpToTheLastSelectedOneSolid() {
        val binding = ItemProductDetailAppointmentBinding.inflate(LayoutInflater.from(app))
        val items = Gson().fromJson(
            """[{"text":"付定金","isSelected":true},{"text":"付尾款","info":"12月12日付尾款","isSelected":true},{"text":"发货"}]""",
            Array<DetailNoCacheEntity.CityStockBean.DepositBar.BarItem>::class.java
        ).toList()
        binding.bindDepositBar(items)
        assertEquals(View.VISIBLE, binding.llDepositBar.visibility)
        assertEquals("12月12日付尾款", binding.tvDepositInfo.text.toString())
        val rows = (0 until binding.llBarItems.childCount).map { LayoutReservationInfoBinding.bind(binding.llBarItems.getChildAt(it)) }
        assertEquals(3, rows.size)
        val solid = ContextCompat.getColor(app, R.color.color_fe6316)
        val faded = ContextCompat.getColor(app, R.color.color_80FE6316)
        fun View.color() = (background as ColorDrawable).color
        assertEquals(View.GONE, rows[0].vStartLine.visibility)
        assertEquals(solid, rows[0].vEndLine.color())
        assertEquals(solid, rows[1].vStartLine.color())
        assertEquals(faded, rows[1].vEndLine.color())
        assertEquals(faded, rows[2].vStartLine.color())
        assertEquals(View.GONE, rows[2].vEndLine.visibility)

        binding.bindDepositBar(null)
        assertEquals(View.GONE, binding.llDepositBar.visibility)
    }
}
