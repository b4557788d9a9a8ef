/*
 * Loads store-page data (details, free text, coupons, customer service, browsing history and
 * picture comments) and routes results to a TopicCallback view. Customer-service results go to a
 * separate listener instead. Most calls use TopicApi with JsonCallback, which hands over an
 * already parsed object. The coupon and customer-service calls use JsonResponseCallback, bound to
 * the top activity rather than a passed context. loadHistory reads the raw response string and
 * extracts the list itself. loadCustomerService relies on the MallApi that only the two-argument
 * constructor creates.
 */
package com.ch999.topic.persenter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import app.topic.CustomerServiceListener;
import app.topic.TopicApi;
import app.topic.TopicCallback;
import com.ch999.jiujibase.data.StoreCustomerService;
import com.ch999.jiujibase.request.MallApi;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.ch999.jiujibase.util.PriceUtils;
import com.ch999.topic.model.ShopPicCommentsBean;
import com.ch999.topic.model.ShopdetailData;
import com.gardevex.baselib.http.callback.HttpCallback;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;

public class ShopPresenter {
    TopicCallback view;
    /**
     * Optional listener, set only by the two-argument constructor and null-checked before every
     * use.
     */
    private CustomerServiceListener customerServiceView;

    TopicApi api = new TopicApi();
    /**
     * Created only in the two-argument constructor; loadCustomerService needs it.
     */
    MallApi request;

    public ShopPresenter(TopicCallback view) {
        this.view = view;
    }

    public ShopPresenter(TopicCallback view, CustomerServiceListener customeView) {
        this.view = view;
        this.customerServiceView = customeView;
        request = new MallApi();
    }

    public void loadShopDetail(Context context, int storeId, String storeCode) {
        api.getShopDetail(context, storeId, storeCode, new JsonCallback<ShopdetailData>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.onFail(e.getMessage());

            }

            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                ShopdetailData data = (ShopdetailData) o;
                view.onSucc(data);
            }
        });
    }

    public void loadShopText(Context context, String url) {
        api.loadRequestData(context, url, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                // Forwards the string argument s, not the parsed object o, as the result.
                view.onResult(s);
            }
        });
    }

    public void loadCoupon(String url, Function1<ShopdetailData.CouponListBean, Unit> resultLisener) {
        // No context is passed in; the callback is bound to whichever activity is on top at call
        // time.
        api.getShopCoupon(url, new JsonResponseCallback<ShopdetailData.CouponListBean>(com.blankj.utilcode.util.ActivityUtils.getTopActivity()) {
            @Override
            public void onSucc(ShopdetailData.CouponListBean data, @Nullable String code, @Nullable String desc, int id) {
                resultLisener.invoke(data);
            }

            // Coupon failures are ignored, so resultLisener is called only on success.
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
            }
        });
    }

    public void loadCustomerService(String url) {
        request.getSpecialUsers(url, new JsonResponseCallback<StoreCustomerService>(com.blankj.utilcode.util.ActivityUtils.getTopActivity()) {
            @Override
            public void onSucc(StoreCustomerService serviceData, @Nullable String code, @Nullable String desc, int id) {
                if (customerServiceView != null) {
                    customerServiceView.onCustomerServiceSelected(serviceData);
                }
            }

            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {

                if (customerServiceView != null) {
                    customerServiceView.onCustomerServiceMessage(e.getMessage());
                }
            }
        });
    }

    public void loadHistory(Context context, int rows) {
        // Returns without a request when the user is not logged in, so the view gets no callback
        // at all.
        if (!PriceUtils.isLogin()) return;
        api.getHistoryList(context, rows, new JsonCallback<Object>(context, new HttpCallback()) {
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int i) {
                view.onMessage(e.getMessage());
            }

            @Override
            public void onSucc(Object o, @Nullable String s, @Nullable String s1, int i) {
                try {
                    // Parses s as the full response envelope; the parsed object o is not used.
                    JSONObject jsonObject = JSON.parseObject(s);
                    // Only code 0 with data.list present delivers a list, as in
                    // {"code":0,"data":{"list":[...]}}. Any other code or a missing key ends
                    // silently with no view call.
                    if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 0) {
                        if (jsonObject.containsKey("data")) {
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            if (dataObj.containsKey("list")) {
                                JSONArray array = dataObj.getJSONArray("list");
                                List<ShopdetailData.HistoryBean> list = array.toJavaList(ShopdetailData.HistoryBean.class);
                                view.onHistoryLoaded(list);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Parse failures, including a data value that is not an object, are reported
                    // through onMessage rather than onFail.
                    view.onMessage(e.getMessage());
                }
            }
        });
    }

    public void loadPicComments(Context context, String storeCode, final int rows) {
        // rows is passed through unchanged as the number of picture comments requested.
        api.getShopPicComments(context, storeCode, rows, new JsonCallback<ShopPicCommentsBean>(context, new HttpCallback()) {

            @Override
            public void onError(Call call, Exception e, int i) {
                view.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                // The picture comments reach the same onSucc as the store details, so the view
                // tells them apart by type.
                view.onSucc(o);

            }
        });
    }


}
