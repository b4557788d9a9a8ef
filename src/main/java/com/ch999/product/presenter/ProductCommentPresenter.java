/*
 * Loads the comment section and ad data for a product detail page. The class implements the
 * contract's model interface, but its comment and single-ad requests go to the object held in the
 * field named model. That object returns data through the callbacks built here, and the
 * constructor registers this object with the view. Comment results can come from a cache and from
 * the network; the cached copy is shown only in one narrow case.
 */
package com.ch999.product.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ch999.jiujibase.data.AdBean;
import com.ch999.jiujibase.request.MallApi;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.product.data.ProductDetailCommentDataEntity;
import com.gardevex.baselib.http.callback.HttpCallback;

import java.util.List;

import okhttp3.Call;
import product.contract.ProductDetailCommentContract;

public class ProductCommentPresenter implements ProductDetailCommentContract.ProductDetailCommentContractInner.ProductDetailCommentModel {
    private Context context;
    private ProductDetailCommentContract.ProductDetailCommentContractInner.ProductDetailCommentView view;
    private ProductDetailCommentContract.ProductDetailCommentContractInner.ProductDetailCommentPresenterCallback model;
    /**
     * Created on the first requestAdverts call and reused afterwards; no other method touches it.
     */
    private MallApi request;

    public ProductCommentPresenter(final Context context, ProductDetailCommentContract.ProductDetailCommentContractInner.ProductDetailCommentView view, ProductDetailCommentContract.ProductDetailCommentContractInner.ProductDetailCommentPresenterCallback model) {
        this.context = context;
        this.view = view;
        this.model = model;
        this.view.setPresenter(this);
    }

    @Override
    public void requestCommentList(String brandId, String categoryId, int productId, final boolean addressProblem, int orderStatus, final String fullName) {
        // TextUtils.isEmpty is true for both null and an empty string. So without a brand id no
        // request is made and the view gets no callback at all.
        if (TextUtils.isEmpty(brandId)) return;
        model.onCommentLoaded(brandId, categoryId, productId, addressProblem, orderStatus, fullName,
            new JsonCallback<ProductDetailCommentDataEntity>(context, new HttpCallback()) {
                @Override
                public void onCache(Object cache, int errorCode) {
                    super.onCache(cache, errorCode);
                    ProductDetailCommentDataEntity commentDataEntity = (ProductDetailCommentDataEntity) cache;
                    // Cached data is shown only when it exists, is page 1, and addressProblem is
                    // true. For example, a cached page 2, or any cache with addressProblem false,
                    // is ignored and only the success path updates the view.
                    if (commentDataEntity != null) {
                        if (commentDataEntity.getCurrentPage() == 1 && addressProblem) {
                            view.showComments(commentDataEntity, true);
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Uses toString, so the view receives the exception's class name as well as
                    // its message.
                    view.onFail(e.toString());
                }

                @Override
                public void onSucc(Object bean, String message, String error, int errorCode) {
                    view.showComments((ProductDetailCommentDataEntity) bean, addressProblem);
                }
            });
    }

    @Override
    public void requestAdvert(String hspId, JsonCallback<String> callback) {
        // Passes the caller's callback through unchanged; nothing here inspects the result.
        model.onAdvertLoaded(hspId, callback);
    }

    @Override
    public void requestAdverts(JsonCallback<List<AdBean>> listJsonCallback) {
        if (request == null) {
            request = new MallApi();
        }
        // The ad id string is fixed, so every call asks for the same set of ads.
        request.getAdsByIds(context, "1202490886849654786", listJsonCallback);
    }
}
