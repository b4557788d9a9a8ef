package com.ch999.jiujibase.model;

/**
 * Values of the "statsReferer" extra: the page a visit to the cart or a product came from.
 */
public class BuriedParameterValue {
    public static final String PRODUCT_DETAIL = "productDetail";
    public static final String MY_COLLECTION = "myCollection";
    public static final String BROWS_HISTORY = "browsHistory";
}
