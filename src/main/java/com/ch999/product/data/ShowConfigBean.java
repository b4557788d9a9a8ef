package com.ch999.product.data;

/**
 * A display switch of the detail page (sc/products/getShowConfig): the section named key (with a
 * style, "key-style") is hidden when show is 0.
 */
public class ShowConfigBean {
    private String key;
    private String style;
    private int show;

    public String getKey() { return key; }
    public String getStyle() { return style; }
    public int getShow() { return show; }
}
