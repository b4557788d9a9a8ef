package com.ch999.cart.model;

import com.ch999.jiujibase.data.ProductSkusBean;

import java.util.List;

public class CartProductSpecData {
    /** The specs the cart line can change to (tmpBasket/changeSpec/v2). */
    private List<ProductSkusBean> skus;

    public List<ProductSkusBean> getSkus() {
        return skus;
    }

    public void setSkus(List<ProductSkusBean> skus) {
        this.skus = skus;
    }

    public static class PririlixServiceBean {
        private String name;
        private String icon;
        private String serviceTitle;
        private String serviceLink;
        private List<SkuBean> sku;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getServiceTitle() {
            return serviceTitle;
        }

        public void setServiceTitle(String serviceTitle) {
            this.serviceTitle = serviceTitle;
        }

        public String getServiceLink() {
            return serviceLink;
        }

        public void setServiceLink(String serviceLink) {
            this.serviceLink = serviceLink;
        }

        public List<SkuBean> getSku() {
            return sku;
        }

        public void setSku(List<SkuBean> sku) {
            this.sku = sku;
        }

        public static class SkuBean {
            private String ppid;
            private String name;
            private String price;
            private String remark;
            private String config;
            private boolean isBought;

            public String getPpid() {
                return ppid;
            }

            public void setPpid(String ppid) {
                this.ppid = ppid;
            }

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

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getConfig() {
                return config;
            }

            public void setConfig(String config) {
                this.config = config;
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
