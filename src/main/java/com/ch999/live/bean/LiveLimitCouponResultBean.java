package com.ch999.live.bean;


/** The answer to sending a limited-time coupon code (products/sendLiveLimitedCouponCode). */
public class LiveLimitCouponResultBean {
}
