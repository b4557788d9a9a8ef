package com.ch999.product.data;

import java.util.List;

/** The special-sale list (bargain/getSpecialSale). */
public class SpecialSale {
    private String title;
    private List<ProductCategoryHotSaleEntity> products;

    public String getTitle() { return title; }
    public List<ProductCategoryHotSaleEntity> getProducts() { return products; }
}
