package com.ch999.product.data;

/** A hot product of a category floor (category_diy/hot_product/diy_hot_confg). */
public class ProductCategoryHotSaleEntity {
    private String name;
    private String link;

    public String getName() { return name; }
    public String getLink() { return link; }
}
