package com.ch999.jiujibase.config;

/** Route paths of app screens. */
public class AppRoutes {
    public static final String HOME_URL = "home";
    public static final String PAY_RESULT_PAGE = "payResult";
    public static final String ORDER_CENTER = "orderCenter";
}
