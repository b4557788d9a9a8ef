package com.ch999.home.model.bean;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.List;

/**
 * 抢购楼层：场次标题与其商品
 */
public class QiangGouBean {
    private String title;
    private String moreLink;
    private List<QiangGouProductBean> product;

    /** Null when the floor has no content object. */
    public static QiangGouBean getBeans(JSONObject json) {
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json.toString(), QiangGouBean.class);
    }

    public String getTitle() {
        return title;
    }

    public String getMoreLink() {
        return moreLink;
    }

    public List<QiangGouProductBean> getProduct() {
        return product;
    }
}
