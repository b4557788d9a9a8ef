package com.ch999.home.model.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯列表的一页
 */
public class NewsListEntity {
    private int current;
    private int total;
    private List<ToutiaoBean> records;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ToutiaoBean> getRecords() {
        return records;
    }

    public void setRecords(List<ToutiaoBean> records) {
        this.records = records;
    }

}
