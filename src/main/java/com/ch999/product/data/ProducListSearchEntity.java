package com.ch999.product.data;

import android.graphics.Color;

import com.ch999.jiujibase.data.HintTag;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/** Answer of products/search: one page of products and the search's extras. */
public class ProducListSearchEntity {
    private ProductBean product;
    private boolean hasGift;
    private ArrayList<ImageScreenBean> imageScreen;
    private ArrayList<SearchTypes> searchTypes;
    private ArrayList<SecondDiscountGoodBean> secondDiscountGoods;

    public ProductBean getProduct() { return product; }
    public boolean isHasGift() { return hasGift; }
    /** The brand tiles of the filter drawer. */
    public ArrayList<ImageScreenBean> getImageScreen() { return imageScreen; }
    /** The search types (categories) of the filter drawer. */
    public ArrayList<SearchTypes> getSearchTypes() { return searchTypes; }
    public ArrayList<SecondDiscountGoodBean> getSecondDiscountGoods() { return secondDiscountGoods; }

    /** True when the answer holds no product. */
    public boolean isEmpty() {
        return product == null || product.getPorductList() == null || product.getPorductList().isEmpty();
    }

    public static class ProductBean {
        private int totalPage;
        private ArrayList<PorductListEntity> porductList;

        public int getTotalPage() { return totalPage; }
        public ArrayList<PorductListEntity> getPorductList() { return porductList; }

        /** A product of the list. */
        public static class PorductListEntity implements MultiItemEntity {
            private String id = "";
            private String ppid = "";
            private String name = "";
            private String nameTag = "";
            private String secondSourceTag = "";
            private String imagePath = "";
            private String url = "";
            private String price = "";
            private String priceText = "";
            private String profile = "";
            private String promotionImage = "";
            private String promotionImage2 = "";
            private String commentCount = "";
            private String praiseRate = "";
            private String installment = "";
            private String stockName = "";
            private boolean hasAppPrice;
            private boolean soldFlag;
            private List<String> tag = new ArrayList<>();
            private List<HintTag> hintTags;
            private List<HintTag> discountTags;
            private ActiveTagBean activeTag;
            private ProductAdBean productAd;
            private ProductStatusBean productStatus;
            private RankBean rankBean;
            private ProTagBean newProduct;
            private ProTagBean bargain;
            private ProTagBean secondHand;
            private transient boolean checked;
            private transient SpaciaPriceEntity spaciaPriceEntity;

            @Override
            public int getItemType() { return 0; }

            public String getId() { return id; }
            public String getPpid() { return ppid; }
            public String getName() { return name; }
            public String getNameTag() { return nameTag; }
            public String getSecondSourceTag() { return secondSourceTag; }
            public String getImagePath() { return imagePath; }
            public String getUrl() { return url; }
            public String getPrice() { return price; }
            public String getPriceText() { return priceText; }
            public String getProfile() { return profile; }
            public String getPromotionImage() { return promotionImage; }
            public String getPromotionImage2() { return promotionImage2; }
            public String getCommentCount() { return commentCount; }
            public String getPraiseRate() { return praiseRate; }
            public String getInstallment() { return installment; }
            public String getStockName() { return stockName; }
            public boolean isHasAppPrice() { return hasAppPrice; }
            public boolean isSoldFlag() { return soldFlag; }
            public List<String> getTag() { return tag; }
            public List<HintTag> getHintTags() { return hintTags; }
            public List<HintTag> getDiscountTags() { return discountTags; }
            public ActiveTagBean getActiveTag() { return activeTag; }
            public ProductAdBean getProductAd() { return productAd; }
            public ProductStatusBean getProductStatus() { return productStatus; }
            public RankBean getRankBean() { return rankBean; }
            public ProTagBean getNewProduct() { return newProduct; }
            public ProTagBean getBargain() { return bargain; }
            public ProTagBean getSecondHand() { return secondHand; }
            public boolean isChecked() { return checked; }
            public void setChecked(boolean checked) { this.checked = checked; }
            public SpaciaPriceEntity getSpaciaPriceEntity() { return spaciaPriceEntity; }
            public void setSpaciaPriceEntity(SpaciaPriceEntity spaciaPriceEntity) { this.spaciaPriceEntity = spaciaPriceEntity; }

            /** The activity tag before the name. */
            public static class ActiveTagBean {
                private String tagDes = "";

                public String getTagDes() { return tagDes; }
                public boolean isEmpty() { return tagDes == null || tagDes.isEmpty(); }
            }

            /** Corner badges over the product image. */
            public static class ProductAdBean {
                private String upperLeftCorner = "";
                private String upperRightCorner = "";
                private String rightCorner = "";

                public String getUpperLeftCorner() { return upperLeftCorner; }
                public String getUpperRightCorner() { return upperRightCorner; }
                public String getRightCorner() { return rightCorner; }

                public boolean isEmpty() {
                    return isBlank(upperLeftCorner) && isBlank(upperRightCorner) && isBlank(rightCorner);
                }

                private static boolean isBlank(String s) { return s == null || s.trim().isEmpty(); }
            }

            /** A status label (e.g. a hand price) on a gradient. */
            public static class ProductStatusBean {
                private String text = "";
                private String startColor = "";
                private String endColor = "";

                public String getText() { return text; }

                /** The label's two gradient colours, start then end (red when none is given). */
                public int[] gradientColor() {
                    return new int[]{parse(startColor), parse(endColor)};
                }

                private static int parse(String color) {
                    try {
                        return Color.parseColor(color);
                    } catch (RuntimeException e) {
                        return Color.parseColor("#F21C1C");
                    }
                }
            }

            /** The ranking this product holds, with the ranking's link. */
            public static class RankBean {
                private boolean has;
                private String text = "";
                private String link = "";

                public boolean isHas() { return has; }
                public String getText() { return text; }
                public String getLink() { return link; }
            }

            /** The same product as new, bargain or second hand: its price and page. */
            public static class ProTagBean {
                private String price = "";
                private String url = "";

                public String getPrice() { return price; }
                public String getUrl() { return url; }
            }
        }
    }

    public static class AdvertisementsBean {
    }

    /** A search type: its name and the category id whose search type the mapping gives. */
    public static class SearchTypes {
        private String name = "";
        private int cid;

        public String getName() { return name; }
        public int getCid() { return cid; }
    }

    public static class ModelListBean {
        /** A brand (area/getBrands: the brands of a city). */
        public static class BrandsBean {
            private String name = "";

            public String getName() { return name; }
        }
    }

    public static class ScreeningBean {
        /** A filter value: its name and, for graded goods, the description of its grade. */
        public static class ValueBean {
            private String name = "";
            private String levelDesc = "";

            public String getName() { return name; }
            public String getLevelDesc() { return levelDesc; }
        }
    }

    /** A picture filter (a brand); its url's query parameters go with the search. */
    public static class ImageScreenBean {
        private String name = "";
        private String pic = "";
        private String url = "";

        public String getName() { return name; }
        public String getPic() { return pic; }
        public String getUrl() { return url; }
    }

    /** A second-hand offer shown beside the list. */
    public static class SecondDiscountGoodBean {
        private String id = "";
        private String name = "";
        private String price = "";
        private String img = "";

        public String getId() { return id; }
        public String getName() { return name; }
        public String getPrice() { return price; }
        public String getImg() { return img; }
    }
}
