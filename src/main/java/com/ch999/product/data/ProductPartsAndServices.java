package com.ch999.product.data;

import java.util.ArrayList;
import java.util.List;

/** Parts and services offered after an add to cart (productRank/getPartsList). */
public class ProductPartsAndServices {
    private List<Service> services = new ArrayList<>();

    public List<Service> getServices() { return services; }

    /** A service and its skus; link opens its help page. */
    public static class Service {
        private String link;
        private List<Sku> sku = new ArrayList<>();

        public String getLink() { return link; }
        public List<Sku> getSku() { return sku; }

        /** One sku of the service; the one selected is offered. */
        public static class Sku {
            private int ppid;
            private String productName;
            private String productColor;
            private String desc;
            private String pic;
            private String price;
            private boolean isSelected;

            public int getPpid() { return ppid; }
            public String getProductName() { return productName; }
            public String getProductColor() { return productColor; }
            public String getDesc() { return desc; }
            public String getPic() { return pic; }
            public String getPrice() { return price; }
            public boolean isSelected() { return isSelected; }
            public void setSelected(boolean selected) { isSelected = selected; }
        }
    }
}
