package com.ch999.home.model.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的机型
 */
public class HomeMyModeNewBean {
    private String title;
    private String imagePath;
    private String link;
    private boolean showCouponFloor;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isShowCouponFloor() {
        return showCouponFloor;
    }

    public void setShowCouponFloor(boolean showCouponFloor) {
        this.showCouponFloor = showCouponFloor;
    }

    /** Parses each element of the array; a missing array gives an empty list. */
    public static List<HomeMyModeNewBean> getList(JSONArray array) {
        if (array == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(array.toString(), new TypeToken<List<HomeMyModeNewBean>>() {
        }.getType());
    }

    /** Same as getList; the coupon field comes with each element. */
    public static List<HomeMyModeNewBean> getListWithCoupon(JSONArray array) {
        return getList(array);
    }
}
