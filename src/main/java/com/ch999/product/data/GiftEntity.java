package com.ch999.product.data;

/** The gift tied to a search keyword (UserHandler.ashx act=loadSearchGift); none when price is 0. */
public class GiftEntity {
    private double price;

    public double getPrice() { return price; }
}
