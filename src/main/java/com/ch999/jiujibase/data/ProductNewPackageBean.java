package com.ch999.jiujibase.data;

import android.view.View;
import android.widget.TextView;

import com.ch999.jiujibase.util.PriceUtils;

import java.util.List;

/** A product package (bundle) and its goods. */
public class ProductNewPackageBean {
    private int id;
    private String name;
    private List<GoodsBean> goodsList;
    private String tag;
    private boolean showTag;
    private List<String> packagePicList;
    private List<GroupInfo> groupInfos;
    /** The package price, and the one with a special price. */
    private String packagePrice;
    private String specialPackagePrice;
    private String saveMoney;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<GoodsBean> getGoodsList() { return goodsList; }
    public void setGoodsList(List<GoodsBean> goodsList) { this.goodsList = goodsList; }

    public String getTag() { return tag; }
    public boolean isShowTag() { return showTag; }
    public List<String> getPackagePicList() { return packagePicList; }
    public List<GroupInfo> getGroupInfos() { return groupInfos; }

    /** The ppid the package stands for: its first goods, or the given one when it has none. */
    public String getSelectedPpid(String ppid) {
        if (goodsList != null && !goodsList.isEmpty()) return String.valueOf(goodsList.get(0).getPpid());
        return ppid;
    }

    /** Shows "省¥X" on the view when the package saves money, hides it otherwise. */
    public void showMoneySavingTags(TextView view) {
        if (view == null) return;
        boolean show = PriceUtils.parsePrice(saveMoney) > 0;
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) view.setText("省¥" + PriceUtils.formatPrice(saveMoney));
    }

    /** The package's price text, the special one when a special price applies. */
    public ComboBean getPackagePriceTxt(boolean isSpecialPrice) {
        return new ComboBean(isSpecialPrice && !PriceUtils.isEmptyPrice(specialPackagePrice) ? specialPackagePrice : packagePrice);
    }

    /** A package price; without one the product's own price stands. */
    public static class ComboBean {
        private final String price;

        ComboBean(String price) { this.price = price; }

        public boolean isHasCombo() { return !PriceUtils.isEmptyPrice(price); }

        public String getProductPackages(String price, String specialPrice, boolean isSpecialPrice) {
            if (isHasCombo()) return PriceUtils.formatPrice(this.price);
            return isSpecialPrice ? specialPrice : price;
        }
    }

    /** A group of the package's goods. */
    public static class GroupInfo {
        private List<GoodsBean> goods;

        public List<GoodsBean> getGoods() { return goods; }
    }

    public static class GoodsBean {
        private int ppid;
        private String name;
        private String picUrl;
        private double price;
        private double originalPrice;
        /** How much this goods costs less in the package. */
        private String reducedPrice;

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
        public String getReducedPrice() { return reducedPrice; }
    }
}
