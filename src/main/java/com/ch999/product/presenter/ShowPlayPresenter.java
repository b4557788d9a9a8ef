/*
 * Loads goods info, verifies a ShowPlay submission, and reports clicks, views and progress through
 * a ShowPlayModel it builds itself. Results of the load and the verify reach the GoodsInfoView.
 * The three report calls only log success under TAG and never touch the view. A successful
 * progress report also stores its time in AppConfigStore under ShowPlayAlertor.KEY_REPORT_TIME.
 */
package com.ch999.product.presenter;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.product.data.GoodsInfoApp;
import com.ch999.product.data.ShowPlayVerifyBean;
import com.ch999.product.model.ShowPlayModel;
import com.ch999.product.utils.ShowPlayAlertor;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.Tools.LogUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import config.AppConfigStore;
import okhttp3.Call;
import product.contract.GoodsInfoView;

public class ShowPlayPresenter {

    private static final String TAG = "ShowPlayPresenter";
    private Context context;
    private GoodsInfoView view;
    private ShowPlayModel model;

    public ShowPlayPresenter(Context context, GoodsInfoView view) {
        this.context = context;
        this.view = view;
        model = new ShowPlayModel();
    }

    public void loadGoodsInfo(String productId, String brandId, String skuId) {
        model.loadGoodsInfo(productId, brandId, skuId, new JsonCallback<GoodsInfoApp>(context, new HttpCallback()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                // The whole exception object goes to the view, not just its message, for both load
                // and verify failures.
                view.showError(e);
            }

            @Override
            public void onSucc(Object bean, String message, String error, int errorCode) {
                GoodsInfoApp info = (GoodsInfoApp) bean;
                view.showGoodsInfo(info);
            }
        });
    }

    public void verifyShowPlay(String productId, String brandId, String skuId, String phoneNumber, String fullName, String bonusId, String captcha) {
        // All seven inputs, including phone number, name, bonus id and captcha, are passed
        // unchanged to loadMockupVerification. On success the view receives the
        // ShowPlayVerifyBean.
        model.loadMockupVerification(productId, brandId, skuId, phoneNumber, fullName, bonusId, captcha, new JsonCallback<ShowPlayVerifyBean>(context, new HttpCallback()) {

            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                view.showError(e);
            }


            @Override
            public void onSucc(@NotNull Object bean, @Nullable String message, @Nullable String error, int errorCode) {
                view.showVerifyResult((ShowPlayVerifyBean) bean);
            }
        });
    }

    public void reportShowPlayData(String productId, String brandId, String skuIds) {
        // Success is only logged, and failures are dropped without any output.
        model.saveProductClick(productId, brandId, skuIds, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object bean, String message, String error, int errorCode) {
                LogUtil.d(TAG, "上报成功");
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    public void reportShowPlayEvent(String productId, String brandId) {
        // Follows the same pattern as reportShowPlayData, using viewProduct with just the product
        // and brand ids.
        model.viewProduct(productId, brandId, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object bean, String message, String error, int errorCode) {
                LogUtil.d(TAG, "上报成功");
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    public void reportShowPlayProgress(String productId, String brandId, String skuId, int progress) {
        model.submitMockupDisplay(productId, brandId, skuId, progress, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                // Failures are only printed to the stack trace, and the stored report time is left
                // unchanged.
                e.printStackTrace();
            }

            @Override
            public void onSucc(@NotNull Object bean, @Nullable String message, @Nullable String error, int errorCode) {
                LogUtil.d(TAG, "上报成功");
                // Stores the time of the last successful progress report in epoch milliseconds;
                // only a success updates it.
                AppConfigStore.putLong(ShowPlayAlertor.KEY_REPORT_TIME, System.currentTimeMillis());
            }
        });
    }
}
