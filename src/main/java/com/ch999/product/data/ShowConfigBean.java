package com.ch999.product.data;

/** A display switch of the detail page (sc/products/getShowConfig). */
public class ShowConfigBean {
}
