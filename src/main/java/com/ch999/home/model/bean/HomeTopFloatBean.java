package com.ch999.home.model.bean;

import org.json.JSONObject;

/**
 * 顶部浮窗 / 摇一摇提示
 */
public class HomeTopFloatBean {
    private String imagePath = "";
    private String link = "";

    public HomeTopFloatBean(JSONObject json) {
        if (json == null) {
            return;
        }
        imagePath = json.optString("imagePath");
        link = json.optString("link");
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getLink() {
        return link;
    }
}
