package com.ch999.product.data;

import java.util.ArrayList;
import java.util.List;

/** The cached part of a product's detail (sc/products/getDetailStatic). */
public class DetailStaticEntity {
    private String ppid;
    private String textPpid;
    private String imagePath;
    private String config;
    /** 9999 or more means no limit. */
    private int buyLimit;
    private String buyLimitText;
    private List<ServiceContentBean> afterSaleWarranty = new ArrayList<>();
    private int productId;
    private String productName;
    /** The tag image leading the product's name. */
    private String nameImagePath;
    private String skuName;
    private String price;
    private String sellingpoint;
    private boolean isCar;
    /** The main pictures, shown in the picture pager at the top of the page. */
    private List<String> pictures;
    private List<ParamsBean> params;
    /** The product video, shown as the pager's first page. */
    private VideoBean video;

    public String getPpid() { return ppid; }
    public String getTextPpid() { return textPpid; }
    public String getImagePath() { return imagePath; }
    public String getConfig() { return config; }
    public int getBuyLimit() { return buyLimit; }
    public String getBuyLimitText() { return buyLimitText; }
    public List<ServiceContentBean> getAfterSaleWarranty() { return afterSaleWarranty; }
    public int getProductId() { return productId; }
    public String getProductName() { return productName; }
    public String getNameImagePath() { return nameImagePath; }
    public String getSkuName() { return skuName; }
    public String getPrice() { return price; }
    public String getSellingpoint() { return sellingpoint; }
    /** A car product (bought by booking). */
    public boolean isCar() { return isCar; }
    public List<String> getPictures() { return pictures; }
    public List<ParamsBean> getParams() { return params; }
    public VideoBean getVideo() { return video; }

    /** The product video: poster image and source URL. */
    public static class VideoBean {
        private String poster;
        private String src;

        public String getPoster() { return poster; }
        public String getSrc() { return src; }
    }

    /** A first-hand or second-hand offer of the same product (proType 1, 2; 3 is rented by the day). */
    public static class ProTagBean {
        private String tag;
        private double price;
        private int proType;
        private String url;

        public String getTag() { return tag; }
        public double getPrice() { return price; }
        public int getProType() { return proType; }
        public String getUrl() { return url; }
    }

    /** The repair-price entry: shown when display is set, link opens the quotation. */
    public static class MaintenanceQuotationBO {
        private boolean isDisplay;
        private String text;
        private String link;

        public boolean isDisplay() { return isDisplay; }
        public String getText() { return text; }
        public String getLink() { return link; }
    }

    /** The "ask everyone" entry: url opens its questions. */
    public static class AskEveryOneBean {
        private String url;

        public String getUrl() { return url; }
    }

    /** One parameter of the product (name and value). */
    public static class ParamsBean {
        private String key;
        private String value;

        public String getKey() { return key; }
        public String getValue() { return value; }
    }

    /** An after-sales service line; jumpLinks opens its page. */
    public static class ServiceContentBean {
        private String title;
        private String description;
        private String jumpLinks;

        public String getTitle() { return title; }
        public String getDescription() { return description; }
        public String getJumpLinks() { return jumpLinks; }
    }
}
