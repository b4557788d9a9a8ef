package com.ch999.product.data;

/** Parts and services offered after an add to cart (productRank/getPartsList). */
public class ProductPartsAndServices {
}
