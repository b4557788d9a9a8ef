package request

import com.ch999.cart.model.ProductServiceEntity
import com.ch999.jiujibase.request.BaseUrlConfig
import com.ch999.jiujibase.util.JsonResponseCallback
import com.gardevex.baselib.http.HttpClient

/** The service packages of one cart line (tmpBasket/service/v1, as app.cart.request.CartApi binds them). */
class CartApi : BaseUrlConfig() {
    /** The services that can go with the cart line, and which are bought. */
    fun getServices(basketId: String, productType: String, callback: JsonResponseCallback<ProductServiceEntity>) {
        HttpClient().get()
            .url(getBaseUrl() + "/web/api/tmpBasket/service/v1")
            .put("basketId", basketId)
            .put("productType", productType)
            .build()
            .execute(callback)
    }

    /** Saves the chosen service skus (comma-separated ppids) on the cart line. */
    fun saveServices(basketId: String, ppids: String, callback: JsonResponseCallback<String>) {
        HttpClient().postForm()
            .url(getBaseUrl() + "/web/api/tmpBasket/service/v1")
            .put("basketId", basketId)
            .put("serviceId", ppids)
            .build()
            .execute(callback)
    }
}
