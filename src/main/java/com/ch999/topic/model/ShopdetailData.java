package com.ch999.topic.model;

import java.io.Serializable;
import java.util.List;

/** A store's detail (area/getShopDetail/v3): header, services, pictures, parking, coupons and history. */
public class ShopdetailData implements Serializable {
    private int dpid;
    private String areaName;
    private String areaCode;
    private String cityName;
    private String areaAddress;
    private String publicImg;
    private String shopScore;
    private String workingTime;
    private String distance;
    private String phone;
    private String notice;
    private List<ShopServicesBean> shopServices;
    private List<String> mainImg;
    private List<ParkingInfoNew.ParkingInfoBean> parkingInfoList;
    private List<CouponsBean> coupons;
    private List<HistoryBean> history;

    public int getDpid() { return dpid; }
    public void setDpid(int dpid) { this.dpid = dpid; }
    public String getAreaName() { return areaName; }
    public void setAreaName(String areaName) { this.areaName = areaName; }
    public String getAreaCode() { return areaCode; }
    public void setAreaCode(String areaCode) { this.areaCode = areaCode; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getAreaAddress() { return areaAddress; }
    public void setAreaAddress(String areaAddress) { this.areaAddress = areaAddress; }
    public String getPublicImg() { return publicImg; }
    public void setPublicImg(String publicImg) { this.publicImg = publicImg; }
    public String getShopScore() { return shopScore; }
    public void setShopScore(String shopScore) { this.shopScore = shopScore; }
    public String getWorkingTime() { return workingTime; }
    public void setWorkingTime(String workingTime) { this.workingTime = workingTime; }
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getNotice() { return notice; }
    public void setNotice(String notice) { this.notice = notice; }
    public List<ShopServicesBean> getShopServices() { return shopServices; }
    public void setShopServices(List<ShopServicesBean> shopServices) { this.shopServices = shopServices; }
    public List<String> getMainImg() { return mainImg; }
    public void setMainImg(List<String> mainImg) { this.mainImg = mainImg; }
    public List<ParkingInfoNew.ParkingInfoBean> getParkingInfoList() { return parkingInfoList; }
    public void setParkingInfoList(List<ParkingInfoNew.ParkingInfoBean> parkingInfoList) { this.parkingInfoList = parkingInfoList; }
    public List<CouponsBean> getCoupons() { return coupons; }
    public void setCoupons(List<CouponsBean> coupons) { this.coupons = coupons; }
    public List<HistoryBean> getHistory() { return history; }
    public void setHistory(List<HistoryBean> history) { this.history = history; }

    public static class ShopServicesBean implements Serializable {
        private String name;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }

    public static class HistoryBean implements Serializable {
        private String time;
        private String content;

        public String getTime() { return time; }
        public void setTime(String time) { this.time = time; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }

    }

    public static class CouponListBean implements Serializable {
        private List<CouponsBean> coupon;

        public List<CouponsBean> getCoupon() { return coupon; }
        public void setCoupon(List<CouponsBean> coupon) { this.coupon = coupon; }
    }

    public static class CouponsBean implements Serializable {
        private String code;
        private String title;
        private String price;
        private String limitPrice;
        private String effectiveTime;
        private String link;
        private boolean receiveFlag;

        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public String getLimitPrice() { return limitPrice; }
        public void setLimitPrice(String limitPrice) { this.limitPrice = limitPrice; }
        public String getEffectiveTime() { return effectiveTime; }
        public void setEffectiveTime(String effectiveTime) { this.effectiveTime = effectiveTime; }
        public String getLink() { return link; }
        public void setLink(String link) { this.link = link; }
        public boolean isReceiveFlag() { return receiveFlag; }
        public void setReceiveFlag(boolean receiveFlag) { this.receiveFlag = receiveFlag; }
    }

    /** The review summary of a store (area/getShopComment/v1); the field name is this build's guess. */
    public static class ShopCommentBean implements Serializable {
        private int count;

        public int getCount() { return count; }
        public void setCount(int count) { this.count = count; }
    }
}
