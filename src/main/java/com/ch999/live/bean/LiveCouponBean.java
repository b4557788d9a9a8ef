package com.ch999.live.bean;


/** One coupon offered in the stream (live/getLiveCoupon). */
public class LiveCouponBean {
}
