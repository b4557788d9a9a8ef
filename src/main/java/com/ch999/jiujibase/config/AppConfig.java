package com.ch999.jiujibase.config;

/**
 * App ids registered with the outside sign-in and payment services (placeholders: the real ids
 * belong to the shop's accounts).
 */
public class AppConfig {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String qqAppId = "YOUR_QQ_APP_ID";
    /** Bus action of a WeChat authorization answer: content is its code, object the request's state. */
    public static final int WX_AUTH_ACTION = 10112;
}
