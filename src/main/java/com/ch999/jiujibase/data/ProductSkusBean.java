package com.ch999.jiujibase.data;

/** A SKU of a product (products/getSkus). */
public class ProductSkusBean {
}
