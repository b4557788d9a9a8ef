package com.ch999.product.data;

/** A coupon of a promotion (nc/products/getProductPromotionCoupons). */
public class PromotionCouponBean {
}
