/*
 * Sends the beacon HTTP requests: a GET for the beacon list under a fixed host, and a POST of one
 * BeaconReportData object as a JSON string to a full URL the caller supplies. Both tag the request
 * with the caller's context and hand the response to the given callback.
 */
package ch999.app.UI.Model;

import android.content.Context;

import ch999.app.UI.Model.Bean.BeaconInfoList;

import com.alibaba.fastjson.JSON;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.HttpClient;

public class BeaconServiceControl {
    
    private static final String HOST = "https://m.shop.example/web/api/";

    /**
     * 获取 Beacon 信标信息列表
     */
    public static void getBeaconInfoList(
            Context context,
            JsonCallback<BeaconInfoList> callback
    ) {
        HttpClient httpClient = new HttpClient();
        httpClient.get()
                .url(HOST+"lbs/beaconInfo/list")
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Beacon 上报数据
     */
    public static class BeaconReportData {
        public String pageId;
        public String pageName;
        public String latitude;
        public String longitude;
        public String deviceId;
        public String userId;
        public String imei;
        public String beaconUuid;
        public int rssi;
        public String eventType;
        /**
         * When this object is serialized, unset String fields stay null and rssi stays 0.
         */
        public String distance;
    }

    /**
     * 上报数据
     */
    public static void reportData(
            Context context,
            String url,
            BeaconReportData data,
            JsonCallback<String> callback
    ) {
        HttpClient httpClient = new HttpClient();
        // The URL is used exactly as given; HOST is not prefixed here.
        httpClient.postString()
                .url(url)
                .content(JSON.toJSONString(data))
                .tag(context)
                .build()
                .execute(callback);
    }
    
}
