package com.ch999.product.data;

/** A suggestion of search/recommendSearch: its name, the product it narrows to, or a link to open. */
public class ImmediateSearchEntity {
    private String name;
    private String productId;
    private String link;

    public String getName() { return name; }
    public String getProductId() { return productId; }
    public String getLink() { return link; }
}
