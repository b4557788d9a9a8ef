/*
 * Sends the coupon and exchange-code requests: one POST that submits a prize code, and GETs for
 * the exchange-code, service, union, recommended and personal coupon lists plus a union check.
 * Each call is tagged with the caller's Context and delivers its parsed bean only through the
 * given callback. The baseUrl field holds the common prefix, but each method writes its full URL
 * out.
 */
package com.ch999.user.request;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.user.model.AddCouponResultBean;
import com.ch999.user.model.ExchangeCouponListBean;
import com.ch999.user.model.MyCouponListBean;
import com.ch999.user.model.RecommendCouponBean;
import com.ch999.user.model.ServiceCouponBean;
import com.ch999.user.model.UnionCouponListBean;
import com.ch999.user.model.UnionPermissionData;
import com.gardevex.baselib.http.HttpClient;

public class CouponApi {
    private final String baseUrl = "https://m.shop-api.example/web/api/";

    /**
     * Posts code as a form parameter; the answer is parsed into AddCouponResultBean.
     */
    public void addPrizeCode(Context context, String code, JsonCallback<AddCouponResultBean> callback) {
        new HttpClient()
                .post()
                .url("https://m.shop-api.example/web/api/exchangeCode/addPrizeCode/v2")
                .addParams("code", code)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Sends no parameters; only the context tag is set.
     */
    public void listExchangeCodes(Context context, JsonCallback<ExchangeCouponListBean> callback) {
        new HttpClient()
                .get()
                .url("https://m.shop-api.example/web/api/exchangeCode/prizeExchangeCodeList/v2")
                .tag(context)
                .build()
                .execute(callback);
    }

    public void listRecommendCoupons(Context context, JsonCallback<RecommendCouponBean> callback) {
        new HttpClient()
                .get()
                .url("https://m.shop-api.example/web/api/youhuima/getRecommendYouHuiMaList")
                .tag(context)
                .build()
                .execute(callback);
    }

    public void listServiceCoupons(Context context, JsonCallback<ServiceCouponBean> callback) {
        new HttpClient()
                .get()
                .url("https://m.shop-api.example/web/api/exchangeCode/serviceCodeList/v2")
                .tag(context)
                .build()
                .execute(callback);
    }

    public void listUnionCoupons(Context context, JsonCallback<UnionCouponListBean> callback) {
        new HttpClient()
                .get()
                .url("https://m.shop-api.example/web/api/exchangeCode/unionCouponList/v1")
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Sends no parameters; the answer is parsed into UnionPermissionData.
     */
    public void checkUnionCoupon(Context context, JsonCallback<UnionPermissionData> callback) {
        new HttpClient()
                .get()
                .url("https://m.shop-api.example/web/api/exchangeCode/checkUnionCoupon/v2")
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * Sends no parameters; the answer is parsed into MyCouponListBean.
     */
    public void listYouHuiMa(Context context, JsonCallback<MyCouponListBean> callback) {
        new HttpClient()
                .get()
                .url("https://m.shop-api.example/web/api/youhuima/getYouHuiMaList/v3")
                .tag(context)
                .build()
                .execute(callback);
    }
}
