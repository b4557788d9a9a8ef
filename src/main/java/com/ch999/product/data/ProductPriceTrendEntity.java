package com.ch999.product.data;

import java.util.List;

/** A product's price history (cc/products/productPriceTrend): one point a date. */
public class ProductPriceTrendEntity {
    private List<PointBean> list;

    public List<PointBean> getList() { return list; }

    public static class PointBean {
        private String date;
        private String price;

        public String getDate() { return date; }
        public String getPrice() { return price; }
    }
}
