package com.ch999.product.data;

/** The outcome of a flash-sale attempt (rush/getRushResult). */
public class ProductRushResultBean {
}
