/*
 * Serves a nearby shop screen with two model requests whose replies take different paths to the
 * view. loadNearShops parses the reply into a list of NearShopData with Gson and shows it.
 * locateShops passes the reply's second argument straight to showMessage. The presenter keeps no
 * Context of its own: each method receives one and uses it both for the model call and for its
 * JsonCallback.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.ch999.finance.data.NearShopData;
import com.ch999.jiujibase.util.JsonCallback;
import com.google.gson.reflect.TypeToken;
import com.gardevex.baselib.http.callback.HttpCallback;

import finance.contract.NearShopContract;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NearShopPresenter implements NearShopContract.NearShopPresenter {
    private NearShopContract.NearShopView view;
    private NearShopContract.NearShopModel model;

    public NearShopPresenter(NearShopContract.NearShopView view, NearShopContract.NearShopModel model){
        this.view = view;
        this.model = model;

        this.view.attachPresenter(this);
    }

    @Override
    public void loadNearShops(Context context) {
        // The list is parsed from the payload string o (s is the whole response).
        model.requestShopLocation(context, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                try {
                    // The TypeToken keeps the ArrayList<NearShopData> element type at run time,
                    // which a plain class literal would erase. If parsing throws, the catch below
                    // prints the trace and showNearShops is not called.
                    List<NearShopData> shopList = GsonUtils.fromJson((String) o, new TypeToken<ArrayList<NearShopData>>() {}.getType());

                    view.showNearShops(shopList);
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                view.showError(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void locateShops(Context context) {
        // The reply is not parsed here; the second string argument goes to showMessage as it is.
        model.requestNearShops(context, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                view.showMessage(s);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                view.showError(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }
}
