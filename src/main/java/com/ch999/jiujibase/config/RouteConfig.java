package com.ch999.jiujibase.config;

/** Route paths of app screens. */
public class RouteConfig {
    public static final String LOGIN = PririlixRoutes.LOGIN;
    public static final String REPAIR_STORE_DETAIL = "repairStoreDetail";
}
