package com.ch999.product.data;

/** The cached part of a product's detail (sc/products/getDetailStatic). */
public class DetailStaticEntity {
}
