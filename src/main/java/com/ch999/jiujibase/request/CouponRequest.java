/*
 * Sends two coupon-code calls to fixed endpoints with HttpClient: a form POST that adds or selects
 * a temporary coupon, and a GET that lists usable codes for an order. Results and failures reach
 * the caller only through the supplied JsonCallback.
 */
package com.ch999.jiujibase.request;

import android.content.Context;

import com.ch999.jiujibase.model.CouponBean;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.HttpClient;

public class CouponRequest {
    /**
     * 购物车选择优惠码或者选择新优惠码
     */
    public void addOrSelectTmpCoupon(Context context, String orderId, String code, String selectCode,
                                     boolean addFlag, JsonCallback<CouponBean> callback) {
        // Form POST: addFlag goes out as a boolean parameter alongside the raw code strings.
        new HttpClient().post()
                .url("https://m.mall.example/web/api/youhuima/addOrSelectTmpCoupon/v1")
                .addParam("orderId", orderId)
                .addParam("code", code)
                .addParam("selectCode", selectCode)
                .addBooleanParam("addFlag", addFlag)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 订单未使用优惠码查询
     */
    public void queryCouponList(Context context, String type, String id, String selectedCode, String newCode, String delivery,
                                String area, String addressId, boolean useMemberInterest, JsonCallback<CouponBean> callback) {
        // This is a GET, so all eight values travel as query parameters; useMemberInterest is the
        // only one that is not a string.
        new HttpClient().get()
                .url("https://m.mall.example/web/api/order/queryYouHuiMaList/v2")
                .addParam("type", type)
                .addParam("id", id)
                .addParam("selectedCode", selectedCode)
                .addParam("newCode", newCode)
                .addParam("delivery", delivery)
                .addParam("area", area)
                .addParam("addressId", addressId)
                .addBooleanParam("useMemberInterest", useMemberInterest)
                .tag(context)
                .build()
                .execute(callback);
    }
}
