package com.ch999.topic.model;

import java.io.Serializable;
import java.util.List;

public class ShopdetailData implements Serializable {


    public static class HistoryBean implements Serializable {

    }

    public static class CouponListBean implements Serializable {
        private List<CouponsBean> coupon;

        public List<CouponsBean> getCoupon() { return coupon; }
        public void setCoupon(List<CouponsBean> coupon) { this.coupon = coupon; }
    }

    public static class CouponsBean implements Serializable {
        private String code;

        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
    }

    public static class ShopCommentBean implements Serializable {

    }
}
