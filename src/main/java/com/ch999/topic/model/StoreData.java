package com.ch999.topic.model;

import java.io.Serializable;
import java.util.List;

/** A store of the store lists (cityService/store, nearStore). */
public class StoreData implements Serializable {
    private int id;
    private String name;
    private String address;
    private String openTime;
    private String phone;
    private String distance;
    private String shopTip;
    private List<String> service;
    private ShopADBean shopAD;
    private List<ActivitiesBean> activities;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getOpenTime() { return openTime; }
    public void setOpenTime(String openTime) { this.openTime = openTime; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
    public String getShopTip() { return shopTip; }
    public void setShopTip(String shopTip) { this.shopTip = shopTip; }
    public List<String> getService() { return service; }
    public void setService(List<String> service) { this.service = service; }
    public ShopADBean getShopAD() { return shopAD; }
    public void setShopAD(ShopADBean shopAD) { this.shopAD = shopAD; }
    public List<ActivitiesBean> getActivities() { return activities; }
    public void setActivities(List<ActivitiesBean> activities) { this.activities = activities; }

    public static class ShopADBean implements Serializable {
        private String imagePath;
        private String link;

        public String getImagePath() { return imagePath; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }
        public String getLink() { return link; }
        public void setLink(String link) { this.link = link; }
    }

    public static class ActivitiesBean implements Serializable {
        private String tag;
        private String info;
        private String link;

        public String getTag() { return tag; }
        public void setTag(String tag) { this.tag = tag; }
        public String getInfo() { return info; }
        public void setInfo(String info) { this.info = info; }
        public String getLink() { return link; }
        public void setLink(String link) { this.link = link; }
    }
}
