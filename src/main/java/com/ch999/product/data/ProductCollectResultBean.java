package com.ch999.product.data;

/** Answer of products/collectGoods (the product was added to or removed from favourites). */
public class ProductCollectResultBean {
    /** True when the product is now in the favourites. */
    private boolean isCollect;

    public boolean isCollect() { return isCollect; }
}
