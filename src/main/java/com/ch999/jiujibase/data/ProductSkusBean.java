package com.ch999.jiujibase.data;

/**
 * A product's sku as products/getSkus/v1 lists it (CartApi.loadSkus). Plainest form: no caller in
 * the cart module reads a field.
 */
public class ProductSkusBean {
}
