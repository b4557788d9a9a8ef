package com.ch999.product.data;

import java.util.List;

/** Demo-phone prices (product/demoPhone/price/v1): the product tabs, and per colour the SKUs with price and stock. */
public class ShowPlayPriceBean {
    private List<Tab> tabs;
    private List<TabListBean> list;

    public List<Tab> getTabs() { return tabs; }
    public void setTabs(List<Tab> tabs) { this.tabs = tabs; }
    public List<TabListBean> getList() { return list; }
    public void setList(List<TabListBean> list) { this.list = list; }

    public static class Tab {
        private String productId;
        private String productName;
        private boolean selected;

        public String getProductId() { return productId; }
        public void setProductId(String productId) { this.productId = productId; }
        public String getProductName() { return productName; }
        public void setProductName(String productName) { this.productName = productName; }
        public boolean getSelected() { return selected; }
        public void setSelected(boolean selected) { this.selected = selected; }
    }

    public static class TabListBean {
        private String title;
        private List<Sku> sku;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public List<Sku> getSku() { return sku; }
        public void setSku(List<Sku> sku) { this.sku = sku; }

        public static class Sku {
            private int ppid;
            private String name;
            private String price;
            private String stock;
            private String stockColor;

            public int getPpid() { return ppid; }
            public void setPpid(int ppid) { this.ppid = ppid; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getPrice() { return price; }
            public void setPrice(String price) { this.price = price; }
            public String getStock() { return stock; }
            public void setStock(String stock) { this.stock = stock; }
            public String getStockColor() { return stockColor; }
            public void setStockColor(String stockColor) { this.stockColor = stockColor; }
        }
    }
}
