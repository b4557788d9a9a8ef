package com.ch999.product.data;

import java.util.ArrayList;
import java.util.List;

/** The city-dependent part of a product's detail (cc/products/productCityDetail). */
public class ProCityDetailEntity {
    private List<String> pictures;
    private InstalmentBean instalment;
    private List<PromotionsBean> promotions;

    public List<String> getPictures() { return pictures; }
    public InstalmentBean getInstalment() { return instalment; }
    public List<PromotionsBean> getPromotions() { return promotions; }

    /** A promotion of the product: types 3 and 10 are subsidies, 7 and 13 coupons worth price. */
    public static class PromotionsBean {
        private String title;
        private String price;
        private int promotionType;
        /** The promotion's text in the promotion sheet. */
        private String description;
        /** The promotion id; for coupon promotions (7, 13) the id their coupons are asked by. */
        private String link;
        /** Above 0: the gifts of a type 5/14 promotion are chosen before buying. */
        private int type;
        private List<OptionsBean> options;
        /** The goods of the recommended package (type 2), filled when the sheet opens. */
        private transient List<GoodsListBean> goodsListBeans;

        public String getTitle() { return title; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public int getPromotionType() { return promotionType; }
        public String getDescription() { return description; }
        public String getLink() { return link; }
        public int getType() { return type; }
        public List<OptionsBean> getOptions() { return options; }
        public List<GoodsListBean> getGoodsListBeans() { return goodsListBeans; }
        public void setGoodsListBeans(List<GoodsListBean> goodsListBeans) { this.goodsListBeans = goodsListBeans; }

        /** A gift of a type 5/14 promotion. */
        public static class OptionsBean {
            private String name;

            public String getName() { return name; }
        }
    }

    /** A page of recommended products (nocache/recommendProducts). */
    public static class GuessYouLike {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }
    }

    /** A recommended product and its SKUs (the first one is shown). */
    public static class ListBean {
        private String name;
        private boolean isRecommend;
        private List<SkuBean> sku = new ArrayList<>();

        public String getName() { return name; }
        public boolean isRecommend() { return isRecommend; }
        public List<SkuBean> getSku() { return sku; }

        public static class SkuBean {
            private int ppid;
            private String name;
            private String price;
            private String imagePath;

            public int getPpid() { return ppid; }
            public String getName() { return name; }
            public String getPrice() { return price; }
            public String getImagePath() { return imagePath; }
        }
    }

    /** Products recommended after an add to cart; link opens the full list. */
    public static class RecommendBean {
        private String link = "";
        private List<ListBeanX> list;

        public String getLink() { return link; }
        public List<ListBeanX> getList() { return list; }

        public static class ListBeanX {
            private int ppid;
            private String name;
            private String imagePath;
            private String price;

            public int getPpid() { return ppid; }
            public String getName() { return name; }
            public String getImagePath() { return imagePath; }
            public String getPrice() { return price; }
        }
    }

    /** The instalment plans and their calculator page. */
    public static class InstalmentBean {
        private String calculatorTitle;
        private String calculatorUrl;
        private List<DetailBean> detail = new ArrayList<>();

        public String getCalculatorTitle() { return calculatorTitle; }
        public String getCalculatorUrl() { return calculatorUrl; }
        public List<DetailBean> getDetail() { return detail; }

        /** A plan (e.g. baitiao or a card) with its channels. */
        public static class DetailBean {
            private String name;
            private boolean isBaitiao;
            private List<ChildenBean> list;

            public String getName() { return name; }
            public boolean isIsBaitiao() { return isBaitiao; }
            public List<ChildenBean> getList() { return list; }

            /** A channel of the plan and its terms. */
            public static class ChildenBean {
                private String name;
                private String imagePath;
                private List<ListBean> list = new ArrayList<>();

                public String getName() { return name; }
                public String getImagePath() { return imagePath; }
                public List<ListBean> getList() { return list; }

                /** One term: its monthly pay, tips and description. */
                public static class ListBean {
                    private String monthPays = "";
                    private String tips;
                    private String description;

                    public String getMonthPays() { return monthPays; }
                    public String getTips() { return tips; }
                    public String getDescription() { return description; }
                }
            }
        }
    }

    private RecommendPackageBean recommendPackage;

    public RecommendPackageBean getRecommendPackage() { return recommendPackage; }

    /** The package recommended with the product: the product itself and the goods that go with it. */
    public static class RecommendPackageBean {
        private GoodsListBean mainProduct;
        private List<GoodsListBean> goodsList;

        public GoodsListBean getMainProduct() { return mainProduct; }
        public List<GoodsListBean> getGoodsList() { return goodsList; }
    }

    /** A product of a package: the fields of a recommended product. */
    public static class GoodsListBean extends RecommendBean.ListBeanX {
    }

    private TradeInBean tradeIn;
    private RecommendBean recommend;

    /** The trade-in offer of the city; its subsidy page shows on the service page. */
    public TradeInBean getTradeIn() { return tradeIn; }
    /** The products recommended in the add-to-cart success sheet. */
    public RecommendBean getRecommend() { return recommend; }

    public static class TradeInBean {
        private String subsidyAppUrl;

        public String getSubsidyAppUrl() { return subsidyAppUrl; }
    }
}
