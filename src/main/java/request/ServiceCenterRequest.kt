/*
 * Fetches service centers near a coordinate with a GET to the base URL's serviceCenter endpoint,
 * passing lat and lng as query parameters.
 */
package request

import com.ch999.jiujibase.request.BaseUrlConfig
import com.ch999.jiujibase.util.JsonCallback
import com.gardevex.baselib.http.HttpClient

class ServiceCenterRequest : BaseUrlConfig() {
    fun getServiceCenterList(
        lat: String, lng: String,
        callback: JsonCallback<String>
    ) {
        // A new HttpClient is built per call, no Context is attached, and the response body
        // reaches the callback as a String.
        HttpClient().get()
            .url(getBaseUrl() + "/web/api/serviceCenter/index/v1")
            .addParam("lat", lat)
            .addParam("lng", lng)
            .build().execute(callback)
    }
}
