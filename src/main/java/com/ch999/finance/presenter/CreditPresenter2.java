/*
 * Runs three independent credit form requests: the province tree, the user's stored credit info
 * and the save of an address. Every outcome goes to one CreditCallback. Each method takes an int
 * id and passes it back unchanged with the result or error message, so a single callback
 * implementation can tell which request answered. Requests are not ordered or tracked, so several
 * may be in flight at once and replies arrive in whatever order the network returns them.
 */
package com.ch999.finance.presenter;

import android.content.Context;

import com.ch999.commonModel.ProvinceData;
import com.ch999.finance.data.UserCreditInfoEntity;
import com.ch999.jiujibase.request.MallApi;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import app.finance.CreditApi;

import java.util.List;

import okhttp3.Call;

public class CreditPresenter2 {
    private CreditCallback callback;
    private Context context;

    public CreditPresenter2(Context context, CreditCallback callback) {
        this.context = context;
        this.callback = callback;
    }


    public void loadProvinces(final int id) {
        // The parsed List<ProvinceData> reaches the callback as a plain Object, so the receiver
        // has to cast it based on the id.
        new MallApi().getAreaTree(context, 0, new JsonCallback<List<ProvinceData>>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                callback.onSuccess(id, o);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                callback.onError(id, e.getLocalizedMessage());
            }
        });
    }

    public void loadCreditInfo(final int id) {
        CreditApi.getUserCreditInfo(context, new JsonCallback<UserCreditInfoEntity>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                callback.onSuccess(id, o);

            }

            @Override
            public void onError(Call call, Exception e, int i) {
                callback.onError(id, e.getLocalizedMessage());
            }
        });
    }

    public void submitCreditInfo(final int id, String area, String address, String provinceCode, String cityCode, String countyCode) {
        CreditApi.saveCreditInfo(context, area, address, provinceCode, cityCode, countyCode, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                // Unlike the other two methods, success forwards the third string argument rather
                // than the parsed object o.
                callback.onSuccess(id, s1);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                callback.onError(id, e.getLocalizedMessage());
            }
        });
    }

    /**
     * Receives results keyed by the id given to each request method. Depending on which call
     * produced it, o is a List<ProvinceData>, a UserCreditInfoEntity or a String.
     */
    public interface CreditCallback {
        void onSuccess(int type, Object o);

        void onError(int type, String error);
    }
}
