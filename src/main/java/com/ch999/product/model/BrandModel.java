/*
 * Fetches brand and region data for the product screens: a province tree through MallApi, repair
 * brands with the device location added when one is stored, and the brands offered in a given
 * city. The Context given to the constructor tags the GET requests and is where the stored
 * location is read from.
 */
package com.ch999.product.model;

import android.content.Context;
import android.text.TextUtils;

import com.ch999.commonModel.ProvinceData;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.request.MallApi;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.ch999.product.data.BrandsPeirData;
import com.ch999.product.data.ProducListSearchEntity;
import com.gardevex.baselib.http.HttpClient;
import com.gardevex.baselib.http.builder.RequestBuilder;

import java.util.List;

/**
 * 品牌数据模型
 */
public class BrandModel {
    /**
     * Set once by the constructor; used as the request tag and to look up BaseInfo for the
     * location.
     */
    private Context context;

    public BrandModel(Context context) {
        this.context = context;
    }

    /**
     * 加载省份列表
     */
    public void loadProvinces(Context context, final JsonCallback<List<ProvinceData>> callback) {
        // Uses the Context passed to this method rather than the one held by the model.
        new MallApi().getAreaTree(context, 1, callback);
    }

    /**
     * 加载维修品牌列表
     */
    public void loadMaintenanceBrands(final JsonResponseCallback<BrandsPeirData> callback) {
        RequestBuilder builder = new HttpClient().get()
                .url("https://m.shop.example/web/api/brand/maintenance");

        addPositionParam(builder).tag(context).build().execute(callback);
    }

    /**
     * 加载城市品牌列表
     */
    public void loadBrandsByCity(String cityId, final JsonCallback<List<ProducListSearchEntity.ModelListBean.BrandsBean>> callback) {
        new HttpClient().get()
                .url("https://m.shop.example/web/api/area/getBrands/v1")
                .addParam("cityId", cityId)
                .tag(context).build()
                .execute(callback);
    }

    /**
     * 添加位置参数
     */
    private RequestBuilder addPositionParam(RequestBuilder builder) {
        String position = BaseInfo.getInstance(context).getInfo().getLngLatStr();
        // With no stored coordinates the request goes out without a position parameter rather than
        // with an empty one, and the builder is returned either way so the caller can keep
        // chaining.
        if (TextUtils.isEmpty(position)) {
            return builder;
        }
        return builder.addParam("position", position);
    }
}
