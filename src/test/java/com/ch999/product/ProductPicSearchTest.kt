package com.ch999.product

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ch999.product.adapter.SearchListAdapter
import com.ch999.product.view.activity.ProductPicSearchResultActivity
import com.gardevex.mylib.Routers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProductPicSearchTest {
    @get:Rule
    val shop = ShopServer()
    private val server = shop.server
    private val app: Application = RuntimeEnvironment.getApplication()

    /** P4 */
    @Test
    fun aPhotoIsUploadedAndTheProductsFoundForItAreListed() {
        server.answer(
            "fileService/getToken/v1" to """{"code":0,"data":{"expire":0,"token":"tk","host":"https://upload.one.example/"}}""",
            "upload.one.example/upload/v1" to """{"code":0,"data":{"fid":"f1","filePath":"https://img.example/f1.jpg"}}""",
            "products/imageSearch/v1" to """{"code":0,"data":{"totalPage":1,"porductList":[{"id":"1","ppid":"101","name":"iPhone 16","price":"5999","commentCount":"0","tag":[]}]}}""",
        )
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        Routers.register(ProductPicSearchResultActivity::class.java)
        val bundle = android.os.Bundle().apply { putString("imgUrl", photo.path) }
        Routers.Router.RouterBuilder().setUrl("app/native/product/picSearchResult").setBundle(bundle).setContext(app).go()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ProductPicSearchResultActivity::class.java.name, opened.component!!.className)

        val activity = Robolectric.buildActivity(ProductPicSearchResultActivity::class.java, opened).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { (list.adapter as SearchListAdapter).data.size == 1 }
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals("iPhone 16", (list.adapter as SearchListAdapter).data[0].name)

        val paths = (1..3).map { server.takeRequest(1, java.util.concurrent.TimeUnit.SECONDS)?.path ?: "" }
        assertTrue(paths[0], paths[0].startsWith("/www.mall.example/web/api/fileService/getToken/v1"))
        assertEquals("/upload.one.example/upload/v1", paths[1])
        assertTrue(paths[2], paths[2].startsWith("/m.mall.example/web/api/products/imageSearch/v1"))
    }
}
