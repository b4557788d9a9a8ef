package com.ch999.live.bean;

import java.util.List;

/** The products sold in the stream (live/getLiveProduct), each shown by its name and price. */
public class LiveProductListBean {
    public List<Product> list;

    public static class Product {
        public String name;
        public String price;
    }
}
