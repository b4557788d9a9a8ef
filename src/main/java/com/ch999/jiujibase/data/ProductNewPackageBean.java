package com.ch999.jiujibase.data;

import java.util.List;

/** A product package (bundle) and its goods. */
public class ProductNewPackageBean {
    private int id;
    private String name;
    private List<GoodsBean> goodsList;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<GoodsBean> getGoodsList() { return goodsList; }
    public void setGoodsList(List<GoodsBean> goodsList) { this.goodsList = goodsList; }

    public static class GoodsBean {
        private int ppid;
        private String name;
        private String picUrl;
        private double price;
        private double originalPrice;

        public int getPpid() { return ppid; }
        public void setPpid(int ppid) { this.ppid = ppid; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getPicUrl() { return picUrl; }
        public void setPicUrl(String picUrl) { this.picUrl = picUrl; }
        public double getPrice() { return price; }
        public void setPrice(double price) { this.price = price; }
        public double getOriginalPrice() { return originalPrice; }
        public void setOriginalPrice(double originalPrice) { this.originalPrice = originalPrice; }
    }
}
