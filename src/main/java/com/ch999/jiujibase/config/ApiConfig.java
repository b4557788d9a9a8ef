package com.ch999.jiujibase.config;

/** Addresses of the older order-pay handlers used by the cashier's PaymentService. */
public class ApiConfig {
    /** Pay request for an order (sent with act=GetMyOrderDetail); the answer is the usual envelope. */
    public static final String ORDER_PAY_URL = "https://m.shop.example/app/2_0/OrderPay.aspx";
    /** Pay request from the order list; the answer carries stats/data/userMsg. */
    public static final String MY_ORDER_PAY_URL = "https://m.shop.example/app/2_0/MyOrderPay.aspx";
    /** Pay request with act=app. */
    public static final String APP_PAY_URL = "https://m.shop.example/app/2_0/AppPay.aspx";
}
