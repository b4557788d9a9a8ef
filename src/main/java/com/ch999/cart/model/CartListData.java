package com.ch999.cart.model;

public class CartListData {

    public static class CarPostBean {
    }

    public static class CartBean {

        public static class ProductBean {
        }
    }
}
