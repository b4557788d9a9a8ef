package com.ch999.home.model.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的机型维修
 */
public class HomeMyModelRepairBean {
    private String title;
    private String imagePath;
    private String link;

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

    /** Null when there is no content. */
    public static HomeMyModelRepairBean getBean(String json) {
        if (json == null || json.length() == 0) {
            return null;
        }
        return new Gson().fromJson(json.toString(), HomeMyModelRepairBean.class);
    }

    public static HomeMyModelRepairBean getBean(JSONArray json) {
        if (json == null || json.length() == 0) {
            return null;
        }
        return getBean(json.optJSONObject(0) == null ? null : json.optJSONObject(0).toString());
    }
}
