package com.ch999.jiujibase.data;

import java.util.List;

/** Stores of a city for picking one: all of them, the nearest and the recently used. */
public class StoryInfoEntity {
    private List<StoreBean> allStore;
    private List<StoreBean> nearStore;
    private List<StoreBean> recentStore;

    public List<StoreBean> getAllStore() { return allStore; }
    public void setAllStore(List<StoreBean> allStore) { this.allStore = allStore; }
    public List<StoreBean> getNearStore() { return nearStore; }
    public void setNearStore(List<StoreBean> nearStore) { this.nearStore = nearStore; }
    public List<StoreBean> getRecentStore() { return recentStore; }
    public void setRecentStore(List<StoreBean> recentStore) { this.recentStore = recentStore; }
}
