/*
 * Sends scan-cart requests to the autonomic cart endpoints under the configured base URL: adding a
 * product posts a JSON body, listing sends GET query parameters, and both return results through
 * the supplied callback.
 */
package app.cart

import com.alibaba.fastjson.JSONObject
import com.ch999.cart.model.ScanCartListBean
import com.ch999.jiujibase.request.BaseUrlConfig
import com.ch999.jiujibase.util.JsonResponseCallback
import com.gardevex.baselib.http.HttpClient

class AutonomicCartApi : BaseUrlConfig() {
    fun addToCart(ppid: String, cartKey: String, staffId: String, callback: JsonResponseCallback<ScanCartListBean>) {
        // The ppid, cartKey and staffId are serialized with fastjson into one JSON string used as
        // the POST body.
        HttpClient().postString().url(getBaseUrl() + "/web/api/autonomicCart/add/v1").content(JSONObject().apply {
            put("ppid", ppid)
            put("cartKey", cartKey)
            put("staffId", staffId)
        }.toJSONString()).build()
            .execute(callback)
    }

    fun listCart(cartKey: String, staffId: String, callback: JsonResponseCallback<ScanCartListBean>) {
        HttpClient().get().url(getBaseUrl() + "/web/api/autonomicCart/list/v1").addParams("cartKey", cartKey).addParams("staffId", staffId).build()
            .execute(callback)
    }
}
