package com.ch999.live.bean;


/** The limited-time coupon of the stream (live/getLiveLimitedTimeCoupon). */
public class LiveLimitCouponBean {
}
