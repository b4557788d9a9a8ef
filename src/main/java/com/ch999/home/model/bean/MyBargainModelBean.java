package com.ch999.home.model.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的砍价
 */
public class MyBargainModelBean {
    private String moreTitle;
    private String moreLink;
    private String titleImage;
    private List<BargainProductBean> myBargainList;

    public String getMoreTitle() {
        return moreTitle;
    }

    public void setMoreTitle(String moreTitle) {
        this.moreTitle = moreTitle;
    }

    public String getMoreLink() {
        return moreLink;
    }

    public void setMoreLink(String moreLink) {
        this.moreLink = moreLink;
    }

    public String getTitleImage() {
        return titleImage;
    }

    public void setTitleImage(String titleImage) {
        this.titleImage = titleImage;
    }

    public List<BargainProductBean> getMyBargainList() {
        return myBargainList;
    }

    public void setMyBargainList(List<BargainProductBean> myBargainList) {
        this.myBargainList = myBargainList;
    }

    /** Null when there is no content. */
    public static MyBargainModelBean getBean(JSONObject json) {
        if (json == null || json.length() == 0) {
            return null;
        }
        return new Gson().fromJson(json.toString(), MyBargainModelBean.class);
    }
}
