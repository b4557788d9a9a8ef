package com.ch999.payment.model.bean;

/** Answer of order/helpPay/v1 (pay for a friend); read by no screen yet. */
public class PayShowInfoBean {
}
