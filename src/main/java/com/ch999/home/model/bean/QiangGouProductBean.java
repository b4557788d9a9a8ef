package com.ch999.home.model.bean;

/**
 * 抢购商品。statusCode: 0 及以下未开始（可设提醒），1、2 抢购中，3 已抢光，更大为已结束。
 */
public class QiangGouProductBean {
    private int id;
    private String name;
    private String description;
    private String imagePath;
    private String price;
    private String marketPrice;
    private String originalPrice;
    private String statusName;
    private int statusCode;
    private boolean isAppointRemind;
    private int progress;
    private int surplusCount;
    private String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getPrice() {
        return price;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isAppointRemind() {
        return isAppointRemind;
    }

    public void setAppointRemind(boolean appointRemind) {
        isAppointRemind = appointRemind;
    }

    public int getProgress() {
        return progress;
    }

    public int getSurplusCount() {
        return surplusCount;
    }

    public String getUrl() {
        return url;
    }
}
