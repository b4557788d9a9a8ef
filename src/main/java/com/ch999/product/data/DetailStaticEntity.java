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

    public String getPpid() { return ppid; }
    public String getTextPpid() { return textPpid; }
    public String getImagePath() { return imagePath; }
    public String getConfig() { return config; }
    public int getBuyLimit() { return buyLimit; }
    public String getBuyLimitText() { return buyLimitText; }
    public List<ServiceContentBean> getAfterSaleWarranty() { return afterSaleWarranty; }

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
