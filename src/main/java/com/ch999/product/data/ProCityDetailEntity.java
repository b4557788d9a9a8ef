package com.ch999.product.data;

/** The city-dependent part of a product's detail (cc/products/productCityDetail). */
public class ProCityDetailEntity {

    /** A page of recommended products (nocache/recommendProducts). */
    public static class GuessYouLike {
    }
}
