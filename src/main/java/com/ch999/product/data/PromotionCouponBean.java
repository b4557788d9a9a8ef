package com.ch999.product.data;

import java.util.List;

/** A coupon of a promotion (nc/products/getProductPromotionCoupons). */
public class PromotionCouponBean {
    private String promotionId;
    private String tag;
    private String description;
    private int promotionType;
    private List<CouponBean> couponList;
    /** The first coupon promotion of the promotion sheet (it heads the coupon part); local. */
    private transient boolean first;

    public String getPromotionId() { return promotionId; }
    public void setPromotionId(String promotionId) { this.promotionId = promotionId; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public int getPromotionType() { return promotionType; }
    public void setPromotionType(int promotionType) { this.promotionType = promotionType; }
    public List<CouponBean> getCouponList() { return couponList; }
    public void setCouponList(List<CouponBean> couponList) { this.couponList = couponList; }
    public boolean getFirst() { return first; }
    public void setFirst(boolean first) { this.first = first; }

    /** One coupon: its amount, name and condition; id is the rule code it is claimed by. */
    public static class CouponBean {
        private String id;
        private String name;
        private String price;
        private String limitText;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getPrice() { return price; }
        public String getLimitText() { return limitText; }
    }
}
