package com.ch999.live.bean;


/** One coupon offered in the stream (live/getLiveCoupon): its name, and the rule code it is claimed by. */
public class LiveCouponBean {
    public String name;
    public String ruleCode;
}
