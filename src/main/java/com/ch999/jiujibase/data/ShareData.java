package com.ch999.jiujibase.data;

import java.io.Serializable;

/** What the share page shows and sends (link, mini-program path, SMS text, poster info). */
public class ShareData implements Serializable {
    private String description;
    private int type;
    private String title;
    private String url;
    private String path;
    private String imagerUrl;
    private String smscontent;
    private int dialogType;
    private String label;
    private String subLabel;
    private String setupParams;
    private boolean hasPoster;
    private ProductInfo productInfo;

    public ShareData(String description, int type) {
        this.description = description;
        this.type = type;
    }

    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getImagerUrl() { return imagerUrl; }
    public void setImagerUrl(String imagerUrl) { this.imagerUrl = imagerUrl; }
    public String getSmscontent() { return smscontent; }
    public void setSmscontent(String smscontent) { this.smscontent = smscontent; }
    public int getDialogType() { return dialogType; }
    public void setDialogType(int dialogType) { this.dialogType = dialogType; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
    public String getSubLabel() { return subLabel; }
    public void setSubLabel(String subLabel) { this.subLabel = subLabel; }
    public String getSetupParams() { return setupParams; }
    public void setSetupParams(String setupParams) { this.setupParams = setupParams; }
    public boolean isHasPoster() { return hasPoster; }
    public void setHasPoster(boolean hasPoster) { this.hasPoster = hasPoster; }
    public ProductInfo getProductInfo() { return productInfo; }
    public void setProductInfo(ProductInfo productInfo) { this.productInfo = productInfo; }

    /** The product shown on a share poster. */
    public static class ProductInfo implements Serializable {
        private String price;
        private String originalPrice;
        private String sellingPoint;
        private String productName;
        private String tagImgPath;
        private String productTag;

        public ProductInfo(String price, String originalPrice, String sellingPoint, String productName) {
            this.price = price;
            this.originalPrice = originalPrice;
            this.sellingPoint = sellingPoint;
            this.productName = productName;
        }

        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public String getOriginalPrice() { return originalPrice; }
        public void setOriginalPrice(String originalPrice) { this.originalPrice = originalPrice; }
        public String getSellingPoint() { return sellingPoint; }
        public void setSellingPoint(String sellingPoint) { this.sellingPoint = sellingPoint; }
        public String getProductName() { return productName; }
        public void setProductName(String productName) { this.productName = productName; }
        public String getTagImgPath() { return tagImgPath; }
        public void setTagImgPath(String tagImgPath) { this.tagImgPath = tagImgPath; }
        public String getProductTag() { return productTag; }
        public void setProductTag(String productTag) { this.productTag = productTag; }
    }
}
