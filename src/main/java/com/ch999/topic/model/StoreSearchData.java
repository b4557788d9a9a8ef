package com.ch999.topic.model;

import java.io.Serializable;
import java.util.List;

/** Stores whose name matches a search (cityService/storeAssociate). */
public class StoreSearchData implements Serializable {
    private List<StoreBean> storeList;

    public List<StoreBean> getStoreList() { return storeList; }
    public void setStoreList(List<StoreBean> storeList) { this.storeList = storeList; }

    public static class StoreBean implements Serializable {
        private int id;
        private String name;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
