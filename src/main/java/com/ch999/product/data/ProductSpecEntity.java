package com.ch999.product.data;

/** The product a spec change leads to (cc/products/changeSpec). */
public class ProductSpecEntity {
}
