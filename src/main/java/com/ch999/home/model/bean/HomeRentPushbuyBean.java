package com.ch999.home.model.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 租机推进购买
 */
public class HomeRentPushbuyBean {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /** Null when there is no content. */
    public static HomeRentPushbuyBean getBean(String json) {
        if (json == null || json.length() == 0) {
            return null;
        }
        return new Gson().fromJson(json.toString(), HomeRentPushbuyBean.class);
    }
}
