package com.ch999.product.data;

/** The introduction of a product (cc/products/detailIntroduction). */
public class ProductDetailDetailEntity {
}
