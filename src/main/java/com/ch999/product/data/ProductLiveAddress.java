package com.ch999.product.data;

/** The live stream a product is sold in (live/getLiveAddress). */
public class ProductLiveAddress {
}
