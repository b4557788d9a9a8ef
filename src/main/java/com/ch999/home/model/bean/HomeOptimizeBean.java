package com.ch999.home.model.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 优选楼层
 */
public class HomeOptimizeBean {
    private String title;
    private String moreLink;
    private List<CommonProductBean> product;
    private List<CommonProductBean> myBgList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoreLink() {
        return moreLink;
    }

    public void setMoreLink(String moreLink) {
        this.moreLink = moreLink;
    }

    public List<CommonProductBean> getProduct() {
        return product;
    }

    public void setProduct(List<CommonProductBean> product) {
        this.product = product;
    }

    public List<CommonProductBean> getMyBgList() {
        return myBgList;
    }

    public void setMyBgList(List<CommonProductBean> myBgList) {
        this.myBgList = myBgList;
    }

    /** Null when there is no content. */
    public static HomeOptimizeBean getBean(String json) {
        if (json == null || json.length() == 0) {
            return null;
        }
        return new Gson().fromJson(json.toString(), HomeOptimizeBean.class);
    }

    public static HomeOptimizeBean getBean(JSONArray json) {
        if (json == null || json.length() == 0) {
            return null;
        }
        return getBean(json.optJSONObject(0) == null ? null : json.optJSONObject(0).toString());
    }

    public static List<HomeOptimizeBean> getArrayBean(JSONArray array) {
        if (array == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(array.toString(), new TypeToken<List<HomeOptimizeBean>>() {
        }.getType());
    }
}
