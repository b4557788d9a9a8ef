package com.ch999.home.model.bean;

import org.json.JSONObject;

/**
 * 假期倒计时
 */
public class HoldayCountBean {
    private String title = "";
    private String imagePath = "";
    private long endTime;

    public HoldayCountBean(JSONObject json) {
        if (json == null) {
            return;
        }
        title = json.optString("title");
        imagePath = json.optString("imagePath");
        endTime = json.optLong("endTime");
    }

    public String getTitle() {
        return title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public long getEndTime() {
        return endTime;
    }
}
