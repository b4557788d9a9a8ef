package com.ch999.home.model.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页主题浮层
 */
public class BgHomeModelBean {
    private String imagePath;
    private String bgColor;
    private String link;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /** Null when there is no content. */
    public static BgHomeModelBean getBean(JSONObject json) {
        if (json == null || json.length() == 0) {
            return null;
        }
        return new Gson().fromJson(json.toString(), BgHomeModelBean.class);
    }
}
