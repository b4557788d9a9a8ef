/*
 * Implements the category model of the product category contract with two GET requests: the full
 * category list, and one child-category entity from the commonly-used endpoint. Both build a fresh
 * HttpClient, tag the request with the given Context and leave parsing and delivery to the
 * callback.
 */
package com.ch999.product.model;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.product.data.ProductCategoryEntity;
import com.gardevex.baselib.http.HttpClient;

import product.contract.ProductCategoryContract;

import java.util.List;

public class CategoryModel implements ProductCategoryContract.ProductCategoryModel {

    @Override
    public void requestCategories(Context context, JsonCallback<List<ProductCategoryEntity>> entityJsonCallback) {
        HttpClient client = new HttpClient();
        client.get()
                .url("https://m.shop.example/web/api/products/category/v3")
                .tag(context)
                .build()
                .execute(entityJsonCallback);
    }

    /**
     * Unlike requestCategories, the callback receives a single child entity rather than a list,
     * and no query parameters are sent.
     */
    @Override
    public void requestChildCategory(Context context, JsonCallback<ProductCategoryEntity.ProductChildEntity> entityJsonCallback) {
        HttpClient client = new HttpClient();
        client.get()
                .url("https://m.shop.example/web/api/nc/category/commonUse/v1")
                .tag(context)
                .build()
                .execute(entityJsonCallback);
    }

}
