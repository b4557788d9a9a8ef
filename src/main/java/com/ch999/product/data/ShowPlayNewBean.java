package com.ch999.product.data;

import java.util.List;

/** A demo phone's showcase (product/demoPhone/detail/v1): the product, its price, colours, memory sizes and promotions. */
public class ShowPlayNewBean {
    private String ppid;
    private String productName;
    private String price;
    private String discountAfterPrice;
    private String imagePath;
    private String contrastUrl;
    /** Seconds without a touch before the demo starts. */
    private int waitTime;
    private boolean carouselSwitch;
    private SkuColor skuColor;
    private SkuRam skuRam;
    private List<Promotion> promotions;

    public String getPpid() { return ppid; }
    public void setPpid(String ppid) { this.ppid = ppid; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getDiscountAfterPrice() { return discountAfterPrice; }
    public void setDiscountAfterPrice(String discountAfterPrice) { this.discountAfterPrice = discountAfterPrice; }
    public String getImagePath() { return imagePath; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public String getContrastUrl() { return contrastUrl; }
    public void setContrastUrl(String contrastUrl) { this.contrastUrl = contrastUrl; }
    public int getWaitTime() { return waitTime; }
    public void setWaitTime(int waitTime) { this.waitTime = waitTime; }
    public boolean getCarouselSwitch() { return carouselSwitch; }
    public void setCarouselSwitch(boolean carouselSwitch) { this.carouselSwitch = carouselSwitch; }
    public SkuColor getSkuColor() { return skuColor; }
    public void setSkuColor(SkuColor skuColor) { this.skuColor = skuColor; }
    public SkuRam getSkuRam() { return skuRam; }
    public void setSkuRam(SkuRam skuRam) { this.skuRam = skuRam; }
    public List<Promotion> getPromotions() { return promotions; }
    public void setPromotions(List<Promotion> promotions) { this.promotions = promotions; }

    public static class SkuColor {
        private List<ColorListBean> list;

        public List<ColorListBean> getList() { return list; }
        public void setList(List<ColorListBean> list) { this.list = list; }

        public static class ColorListBean {
            private String ppid;
            private String value;
            private String valueImage;
            private boolean selected;

            public String getPpid() { return ppid; }
            public void setPpid(String ppid) { this.ppid = ppid; }
            public String getValue() { return value; }
            public void setValue(String value) { this.value = value; }
            public String getValueImage() { return valueImage; }
            public void setValueImage(String valueImage) { this.valueImage = valueImage; }
            public boolean getSelected() { return selected; }
            public void setSelected(boolean selected) { this.selected = selected; }
        }
    }

    public static class SkuRam {
        private List<RamListBean> list;

        public List<RamListBean> getList() { return list; }
        public void setList(List<RamListBean> list) { this.list = list; }

        public static class RamListBean {
            private String ppid;
            private String value;
            private boolean selected;

            public String getPpid() { return ppid; }
            public void setPpid(String ppid) { this.ppid = ppid; }
            public String getValue() { return value; }
            public void setValue(String value) { this.value = value; }
            public boolean getSelected() { return selected; }
            public void setSelected(boolean selected) { this.selected = selected; }
        }
    }

    public static class Promotion {
        private String title;
        private String description;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getDescription() { return description; }
        public void setDescription(String description) { this.description = description; }
    }
}
