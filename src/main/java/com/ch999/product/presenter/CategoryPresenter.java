/*
 * Loads product categories through the contract model and pushes the results into the category
 * view. The constructor wires this presenter into the fragment, which then calls onCategoryLoaded
 * and onChildLoaded. Each of those starts its own request and reacts in its callback. The category
 * list can be drawn twice for one load: once from a cached result and once from the success
 * result.
 */
package com.ch999.product.presenter;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.product.data.ProductCategoryEntity;
import com.ch999.product.model.CategoryModel;
import com.ch999.product.view.fragment.ProductCategoryFragment;
import com.gardevex.baselib.http.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import product.contract.ProductCategoryContract;

public class CategoryPresenter implements ProductCategoryContract.ProductCategoryCallback {
    private final ProductCategoryContract.ProductCategoryModel model;
    private final ProductCategoryContract.ProductCategoryView view;

    /**
     * The fragment serves as the view and receives this presenter through setPresenter, which lets
     * it drive the two load methods.
     */
    public CategoryPresenter(ProductCategoryFragment fragment, CategoryModel categoryModel) {
        this.model = categoryModel;
        this.view = fragment;
        fragment.setPresenter(this);
    }

    @Override
    public void onCategoryLoaded(Context context) {
        // Only a successful response updates the view; a failure leaves the child-category area as
        // it was.
        model.requestChildCategory(context, new JsonCallback<ProductCategoryEntity.ProductChildEntity>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object bean, String message, String error, int errorCode) {
                ProductCategoryEntity.ProductChildEntity childEntity =
                        (ProductCategoryEntity.ProductChildEntity) bean;
                view.showChildCategory(childEntity);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    @Override
    public void onChildLoaded(Context context) {
        // The loading indicator is shown before the request and hidden again on each of the three
        // callback paths: cache, error and success.
        view.showLoading();
        model.requestCategories(context, new JsonCallback<List<ProductCategoryEntity>>(context, new HttpCallback()) {
            @Override
            public void onCache(Object cache, int errorCode) {
                // The base class handling runs first. Then the cached object is shown as the
                // category list, and showCategories runs again if the success path also fires.
                super.onCache(cache, errorCode);
                view.showCategories((ArrayList<ProductCategoryEntity>) cache);
                view.hideLoading();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.hideLoading();
            }

            @Override
            public void onSucc(Object bean, String message, String error, int errorCode) {
                view.showCategories((ArrayList<ProductCategoryEntity>) bean);
                view.hideLoading();
            }
        });
    }
}
