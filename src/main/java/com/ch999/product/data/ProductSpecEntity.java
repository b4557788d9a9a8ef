package com.ch999.product.data;

import java.util.ArrayList;
import java.util.List;

/** The product a spec change leads to (cc/products/changeSpec). */
public class ProductSpecEntity {
    private String imagePath;
    private List<String> pictures;
    private String selectedSpec;
    private String priceTagTitle;
    private String packageDescription;
    private List<SkuBean> sku;
    private List<RelationBean> relation;
    private List<SupplementOptionBean> supplementOption;
    private List<PririlixServiceBean> pririlixService;
    /** 1 while the service list is folded, 2 once expanded (kept on the client). */
    private transient int serviceExpendState;
    private boolean hasPartsSubsidy;

    public String getImagePath() { return imagePath; }
    public List<String> getPictures() { return pictures; }
    public String getSelectedSpec() { return selectedSpec == null ? "" : selectedSpec; }
    public String getPriceTagTitle() { return priceTagTitle; }
    public String getPackageDescription() { return packageDescription; }
    public List<SkuBean> getSku() { return sku; }
    public List<RelationBean> getRelation() { return relation == null ? new ArrayList<>() : relation; }
    public List<SupplementOptionBean> getSupplementOption() { return supplementOption; }
    public List<PririlixServiceBean> getPririlixService() { return pririlixService; }
    public int getServiceExpendState() { return serviceExpendState; }
    public void setServiceExpendState(int serviceExpendState) { this.serviceExpendState = serviceExpendState; }
    /** Parts bought with the product get a subsidy. */
    public boolean isHasPartsSubsidy() { return hasPartsSubsidy; }

    /** A spec row (colour, storage, ...) and its values. */
    public static class SkuBean {
        private String title = "";
        private String tips;
        private List<ListBeanX> list = new ArrayList<>();
        /** 1 while the values are folded to 15, 2 once expanded (kept on the client). */
        private transient int expendState;

        public String getTitle() { return title; }
        public String getTips() { return tips; }
        public List<ListBeanX> getList() { return list; }
        public int getExpendState() { return expendState; }
        public void setExpendState(int expendState) { this.expendState = expendState; }

        @Override
        public String toString() {
            return "SkuBean{title='" + title + "', list=" + list + "}";
        }

        /** A spec value, leading to the product ppid. */
        public static class ListBeanX {
            private int ppid;
            private String value = "";
            private int rank;
            private boolean isSelected;
            private boolean isEnable = true;
            private String diy;

            public int getPpid() { return ppid; }
            public String getValue() { return value; }
            public int getRank() { return rank; }
            public boolean isSelected() { return isSelected; }
            public boolean isEnable() { return isEnable; }
            public String getDiy() { return diy; }
        }
    }

    /** A version of the product. */
    public static class RelationBean {
        private int ppid;
        private String value;
        private int rank;
        private boolean isSelected;
        private boolean isEnable = true;

        public int getPpid() { return ppid; }
        public String getValue() { return value; }
        public int getRank() { return rank; }
        public boolean isSelected() { return isSelected; }
        public boolean isEnable() { return isEnable; }
    }

    /** A supplementary option group, sent back as "type-id". */
    public static class SupplementOptionBean {
        private String type;
        private String title;
        private List<ListBean> list = new ArrayList<>();

        public String getType() { return type; }
        public String getTitle() { return title; }
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private int id;
            private String value;

            public int getId() { return id; }
            public String getValue() { return value; }
        }
    }

    /** A service sold with the product (warranty, care ...) and its skus. */
    public static class PririlixServiceBean {
        private String name;
        private String icon;
        private String serviceTitle;
        private String serviceLink;
        private List<SkuBeanX> sku = new ArrayList<>();

        public String getName() { return name; }
        public String getIcon() { return icon; }
        public String getServiceTitle() { return serviceTitle; }
        public String getServiceLink() { return serviceLink; }
        public List<SkuBeanX> getSku() { return sku; }

        public static class SkuBeanX {
            private int ppid;
            private String name;
            private double price;
            private String remark;
            private String config;

            public int getPpid() { return ppid; }
            public String getName() { return name; }
            public double getPrice() { return price; }
            public String getRemark() { return remark; }
            public String getConfig() { return config; }
        }
    }
}
