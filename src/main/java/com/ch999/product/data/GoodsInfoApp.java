package com.ch999.product.data;

/** The goods info of products/goodsInfoApp/v1; its screens read no field of it. */
public class GoodsInfoApp {
}
