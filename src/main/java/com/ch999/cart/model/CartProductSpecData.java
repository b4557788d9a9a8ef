package com.ch999.cart.model;

import java.util.List;

public class CartProductSpecData {

    public static class PririlixServiceBean {
        private List<SkuBean> sku;

        public List<SkuBean> getSku() {
            return sku;
        }

        public void setSku(List<SkuBean> sku) {
            this.sku = sku;
        }

        public static class SkuBean {
            private String name;
            private String price;
            private boolean isBought;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public boolean isIsBought() {
                return isBought;
            }

            public void setIsBought(boolean isBought) {
                this.isBought = isBought;
            }
        }
    }
}
