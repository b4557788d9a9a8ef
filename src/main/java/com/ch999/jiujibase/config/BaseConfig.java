package com.ch999.jiujibase.config;

/**
 * Base settings shared by the modules.
 */
public class BaseConfig {
    /** The WeChat app id, the same one AppConfig registers. */
    public static final String WX_APP_ID = AppConfig.WX_APP_ID;
}
