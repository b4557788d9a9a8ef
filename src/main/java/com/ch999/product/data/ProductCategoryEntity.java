package com.ch999.product.data;

/** A product category of products/category (id, name, its page link). */
public class ProductCategoryEntity {
    private String id;
    private String name;
    private String link;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getLink() { return link; }

    /** The commonly used categories of nc/category/commonUse, under a title. */
    public static class ProductChildEntity {
        private String title;
        private java.util.List<ProductCategoryEntity> list;

        public String getTitle() { return title; }
        public java.util.List<ProductCategoryEntity> getList() { return list; }
    }
}
