package com.ch999.jiujibase.data;

/**
 * A product's sku as products/getSkus/v1 lists it (CartApi.loadSkus, the product detail's model
 * list). stockStatus 5 means out of stock.
 */
public class ProductSkusBean {
    private int ppid;
    private String name;
    private String price;
    private String stock;
    private String stockColor;
    private int stockStatus;
    private String replacementSubsidy;

    public int getPpid() { return ppid; }
    public String getName() { return name; }
    public String getPrice() { return price; }
    public String getStock() { return stock; }
    public String getStockColor() { return stockColor; }
    public int getStockStatus() { return stockStatus; }
    public String getReplacementSubsidy() { return replacementSubsidy; }
}
