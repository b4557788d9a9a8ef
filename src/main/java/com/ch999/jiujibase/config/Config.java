package com.ch999.jiujibase.config;

/**
 * Shared request settings.
 */
public class Config {
    /**
     * The act-style handler of the shop site: topic and activity calls pick their action with the
     * "act" parameter, as the other act calls of TopicApi do on this page.
     */
    public static final String cHost = "https://m.shop.example/app/2_0/ProductSearch.aspx";
}
