/*
 * Connects a coupon screen to CouponRequest. Both methods send one request with the Context given
 * at construction and route the answer to the same two view callbacks. Success always arrives as
 * onCouponLoaded with the result cast to CouponBean. Any failure arrives as onCouponError with the
 * exception's localized message, so the view cannot tell which of the two requests answered.
 */
package com.ch999.jiujibase.preseter;

import android.content.Context;

import com.ch999.jiujibase.model.CouponBean;
import com.ch999.jiujibase.request.CouponRequest;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import okhttp3.Call;

public class CouponPresenter {
    private CouponRequest couponRequest;
    private CouponContract.CouponView view;
    /**
     * Every call uses this context both for the request and for its callback, since the methods
     * take no context of their own.
     */
    private Context context;


    public CouponPresenter(Context context, CouponContract.CouponView view) {
        this.context = context;
        this.view = view;
        couponRequest = new CouponRequest();
    }

    public void addTmpCoupon(String orderId, String code, String selectCode, boolean addFlag) {
        couponRequest.addOrSelectTmpCoupon(context, orderId, code, selectCode, addFlag, new JsonCallback<CouponBean>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object result, String msg, String rdesc, int id) {
                view.onCouponLoaded((CouponBean) result);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.onCouponError(e.getLocalizedMessage());
            }

        });
    }

    /**
     * All eight arguments are forwarded in the same order to CouponRequest.queryCouponList, which
     * sends each one under its own name.
     */
    public void queryCouponList(String type, String id, String selectedCode, String newCode, String delivery,
                                String area, String addressId, boolean useMemberInterest) {
        couponRequest.queryCouponList(context, type, id, selectedCode, newCode, delivery, area, addressId, useMemberInterest, new JsonCallback<CouponBean>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object result, String msg, String rdesc, int id) {
                view.onCouponLoaded((CouponBean) result);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.onCouponError(e.getLocalizedMessage());
            }

        });
    }
}
