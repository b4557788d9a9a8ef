/*
 * Requests for in-store demo phones: detail, price and images of a demo unit, submitting a mockup
 * display, a mockup verification check, goods info, and recording a product click and a product
 * view. No request is tagged with a Context; each method builds a fresh HttpClient and passes the
 * reply to its callback.
 */
package com.ch999.product.model;

import com.alibaba.fastjson.JSONObject;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.ch999.product.data.GoodsInfoApp;
import com.ch999.product.data.ShowPlayNewBean;
import com.ch999.product.data.ShowPlayPriceBean;
import com.ch999.product.data.ShowPlayResourceBean;
import com.ch999.product.data.ShowPlayVerifyBean;
import com.gardevex.baselib.http.HttpClient;

public class ShowPlayModel {
    /**
     * 加载演示机详情
     */
    public void loadDemoPhoneDetail(String ppid, String shopId, boolean isAuto, final JsonResponseCallback<ShowPlayNewBean> callback) {
        // isAuto goes through addBooleanParam, so its text form is left to the builder.
        new HttpClient().get()
                .url("https://m.shop.example/web/api/product/demoPhone/detail/v1")
                .addParam("ppid", ppid)
                .addParam("shopId", shopId)
                .addBooleanParam("isAuto", isAuto)
                .build()
                .execute(callback);
    }

    /**
     * 加载演示机价格
     */
    public void loadDemoPhonePrice(String ppid, String shopId, String productId, final JsonResponseCallback<ShowPlayPriceBean> callback) {
        new HttpClient().get()
                .url("https://m.shop.example/web/api/product/demoPhone/price/v1")
                .addParam("ppid", ppid)
                .addParam("shopId", shopId)
                .addParam("productId", productId)
                .build()
                .execute(callback);
    }

    /**
     * 加载演示机图片
     */
    public void loadDemoPhoneImages(String ppid, final JsonResponseCallback<ShowPlayResourceBean> callback) {
        new HttpClient().get()
                .url("https://m.shop.example/web/api/product/demoPhone/image/v1")
                .addParam("ppid", ppid)
                .build()
                .execute(callback);
    }

    /**
     * The aareaid argument is sent under the key areaid. isFirstIn is sent as "1" only when it
     * equals 1; for any other value, null is passed as the parameter value.
     */
    public void submitMockupDisplay(String area, String aareaid, String ppid, int isFirstIn, JsonCallback<String> callback) {
        new HttpClient()
                .post()
                .url("https://m.shop.example/webView/webApi.aspx")
                .addParam("act", "submitMobileMockupDisploay")
                .addParam("area", area)
                .addParam("areaid", aareaid)
                .addParam("ppid", ppid)
                .addParam("isFirstIn", isFirstIn == 1 ? isFirstIn + "" : null)
                .build()
                .execute(callback);
    }

    /**
     * 演示机校验
     */
    public void loadMockupVerification(String uuid, String imei, String lat, String lon, String device, String type, String areaid, final JsonCallback<ShowPlayVerifyBean> cb) {
        // Unlike the rest of this class, this call goes to the www host and the webapi.aspx page,
        // with lat and lon sent as latitude and longitude.
        new HttpClient().get().url("https://www.shop.example/webView/webapi.aspx")
                .addParam("act", "MoblieMockupVerification")
                .addParam("uuid", uuid)
                .addParam("imei", imei)
                .addParam("latitude", lat)
                .addParam("longitude", lon)
                .addParam("device", device)
                .addParam("type", type)
                .addParam("areaid", areaid)
                .build()
                .execute(cb);
    }

    /**
     * Loads goods info for a ppid, with dpId and type sent as plain query parameters.
     */
    public void loadGoodsInfo(String ppid, String dpId, String type, JsonCallback<GoodsInfoApp> callback) {
        new HttpClient().get()
                .url("https://m.shop.example/web/api/products/goodsInfoApp/v1")
                .addParam("ppid", ppid)
                .addParam("dpId", dpId)
                .addParam("type", type)
                .build()
                .execute(callback);

    }

    public void saveProductClick(String ppid, String dpId, String tag, JsonCallback<String> callback) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ppid", ppid);
        // The click is sent as a fastjson body in which dpId is written under imei and tag under
        // shopId.
        jsonObject.put("imei", dpId);
        jsonObject.put("shopId", tag);
        new HttpClient().postContent()
                .url("https://m.shop.example/web/api/products/saveProductClick/v1")
                .content(jsonObject.toJSONString())
                .build()
                .execute(callback);
    }

    /**
     * Reports a product view to the ProductHandler endpoint; the shop id goes under the lowercase
     * key shopid.
     */
    public void viewProduct(String ppid, String shopId, JsonCallback<String> jsonCallback){
        new HttpClient()
                .get()
                .url("https://m.shop.example/app/3_0/ProductHandler.ashx")
                .addParam("ppid", ppid)
                .addParam("act", "ViewProduct")
                .addParam("shopid", shopId)
                .build()
                .execute(jsonCallback);
    }
}
