package com.ch999.product.data;

/** The live stream a product is sold in (live/getLiveAddress). */
public class ProductLiveAddress {
    /** The link that opens the live room on the product. */
    private String productAddress;

    public String getProductAddress() { return productAddress; }
}
