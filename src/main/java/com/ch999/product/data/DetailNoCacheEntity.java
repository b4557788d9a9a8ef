package com.ch999.product.data;

import java.util.List;

/** Answer of nc/products/getDetailNotCache: the parts of a product's detail that change by user and city. */
public class DetailNoCacheEntity {

    private String price;
    private RushSaleBean rushSale;
    private LimitbuyBean limitbuy;
    private CityStockBean cityStock;
    private List<ButtonsBean> buttons;
    private ShopStockBean shopStock;
    private List<AddressStockBean> addressStock;
    private TradeInBean tradeIn;
    private DiscountAfterPriceBean discountAfterPrice;
    private SpaciaPriceEntity specialPrice;
    private List<DistributionBean> distribution;
    private boolean isFavorite;
    private String buyLink;
    private ShareInfoBean shareInfo;

    public String getPrice() { return price; }
    public RushSaleBean getRushSale() { return rushSale; }
    public LimitbuyBean getLimitbuy() { return limitbuy; }
    public CityStockBean getCityStock() { return cityStock; }
    public List<ButtonsBean> getButtons() { return buttons; }
    public ShopStockBean getShopStock() { return shopStock; }
    public List<AddressStockBean> getAddressStock() { return addressStock; }
    public TradeInBean getTradeIn() { return tradeIn; }
    public DiscountAfterPriceBean getDiscountAfterPrice() { return discountAfterPrice; }
    public SpaciaPriceEntity getSpecialPrice() { return specialPrice; }
    public List<DistributionBean> getDistribution() { return distribution; }
    /** Whether the product is in the user's favourites. */
    public boolean isFavorite() { return isFavorite; }
    /** A page that replaces the app's own order flow when set. */
    public String getBuyLink() { return buyLink; }
    public ShareInfoBean getShareInfo() { return shareInfo; }

    /** What a share of the product shows; path is the mini-program page. */
    public static class ShareInfoBean {
        private String title;
        private String desc;
        private String imgUrl;
        private String link;
        private String path;

        public String getTitle() { return title; }
        public String getDesc() { return desc; }
        public String getImgUrl() { return imgUrl; }
        public String getLink() { return link; }
        public String getPath() { return path; }
    }

    /** A rush sale; statusCode 1 books, 2 sells, 3 is sold out, anything else has ended. */
    public static class RushSaleBean {
        private int id;
        private String ppid;
        private int statusCode;
        private boolean isRemind;
        private int surplusCount;
        private String overSurplusText;
        private boolean isNeedPicVerify;
        private String price;
        private String originalPrice;

        public int getId() { return id; }
        public String getPpid() { return ppid; }
        public int getStatusCode() { return statusCode; }
        public boolean isRemind() { return isRemind; }
        public int getSurplusCount() { return surplusCount; }
        public String getOverSurplusText() { return overSurplusText; }
        public boolean isNeedPicVerify() { return isNeedPicVerify; }
        public String getPrice() { return price; }
        public String getOriginalPrice() { return originalPrice; }
    }

    /** A limited-time purchase; statusCode is worked out on arrival (1 books, 2 sells). */
    public static class LimitbuyBean {
        private boolean isSetLimit;
        private int statusCode;
        private boolean isRemind;
        private int limitbuyId;
        private String originalPrice;
        private String marketPrice;
        private boolean isNeedReserve;
        private String toStartTime;

        public boolean isSetLimit() { return isSetLimit; }
        public int getStatusCode() { return statusCode; }
        public void setStatusCode(int statusCode) { this.statusCode = statusCode; }
        public boolean isRemind() { return isRemind; }
        public int getLimitbuyId() { return limitbuyId; }
        public String getOriginalPrice() { return originalPrice; }
        public String getMarketPrice() { return marketPrice; }
        public boolean isNeedReserve() { return isNeedReserve; }
        public String getToStartTime() { return toStartTime; }
    }

    /** Stock in the user's city: status 3 books, 4 is delisted, 5 waits for arrival, 8 is off sale, 9 repairs. */
    public static class CityStockBean {
        private int status;
        private boolean isRemind;
        private boolean isDeposit;
        private boolean isInAppointTime;
        private boolean isLootAll;
        private DepositInfoBean depositInfo;
        private String buyButtonText;
        private String repairUrl;
        private String skuBookingMsg;
        private String productBookingMsg;
        private String productLabelBookingMsg;
        /** Buying opens the standard SKU sheet (otherwise the booking reminder is asked for). */
        private boolean isStandPop;
        private DepositBar depositBar;
        /** Milliseconds left of the booking, 0 when it has no countdown. */
        private long appointmentCountdown;

        public int getStatus() { return status; }
        public boolean isRemind() { return isRemind; }
        public boolean isIsDeposit() { return isDeposit; }
        public boolean isInAppointTime() { return isInAppointTime; }
        public boolean isLootAll() { return isLootAll; }
        public DepositInfoBean getDepositInfo() { return depositInfo; }
        public String getBuyButtonText() { return buyButtonText; }
        public String getRepairUrl() { return repairUrl; }
        public String getSkuBookingMsg() { return skuBookingMsg == null ? "" : skuBookingMsg; }
        public String getProductBookingMsg() { return productBookingMsg == null ? "" : productBookingMsg; }
        public String getProductLabelBookingMsg() { return productLabelBookingMsg == null ? "" : productLabelBookingMsg; }
        public boolean isStandPop() { return isStandPop; }
        public DepositBar getDepositBar() { return depositBar; }
        public long getAppointmentCountdown() { return appointmentCountdown; }

        /** The steps of a deposit booking (pay deposit, pay the rest, ...); the current ones are selected. */
        public static class DepositBar {
            private List<BarItem> items;

            public List<BarItem> getItems() { return items; }

            public static class BarItem {
                private String text;
                private String info;
                private boolean isSelected;

                public String getText() { return text; }
                public String getInfo() { return info; }
                public boolean isSelected() { return isSelected; }
            }
        }

        public static class DepositInfoBean {
            private String money;
            private StandardDetailTipsBean standardDetailTips;

            public String getMoney() { return money; }
            public StandardDetailTipsBean getStandardDetailTips() { return standardDetailTips; }

            /** The tips of the "购买方式" row and of each buy type. */
            public static class StandardDetailTipsBean {
                private String tips;
                private List<BuyTypesBean> buyTypes;

                public String getTips() { return tips; }
                public List<BuyTypesBean> getBuyTypes() { return buyTypes; }

                public static class BuyTypesBean {
                    private String value;
                    private String tips;

                    public String getValue() { return value; }
                    public String getTips() { return tips; }
                }
            }
        }
    }

    /** A button the server puts in place of the buy button. */
    public static class ButtonsBean {
        private String text;
        private String link;
        private String startColor;
        private String endColor;

        public String getText() { return text; }
        public String getLink() { return link; }
        public String getStartColor() { return startColor; }
        public String getEndColor() { return endColor; }
    }

    /** Stock in the shops: the nearest one and the list. */
    public static class ShopStockBean {
        /** The colour of a shop's stock status, by ShopListBean.status (2, 3 and 7 orange, the others red). */
        public static final String[] STATUS_COLOR_ARR = {
                "#F21C1C", "#F21C1C", "#FF8A00", "#FF8A00", "#F21C1C", "#F21C1C", "#F21C1C", "#FF8A00", "#F21C1C"
        };
        private ShopListBean nearShop;
        private List<ShopListBean> shopList;

        public ShopListBean getNearShop() { return nearShop; }
        /** The shops of the city (nc/products/getShopStock). */
        public List<ShopListBean> getShopList() { return shopList; }

        public static class ShopListBean {
            private String id;
            private String name;
            private String address;
            private String distance;
            private int status;
            private String statusText;
            private String stockText;
            /** The stock line, "{time}" standing for stockTime (e.g. "预计{time}到货"). */
            private String stockStr;
            private String stockTime;
            /** Whether this is a shop near the user; null counts as near. */
            private Boolean nearStoreFlag;
            /** Hidden by a filter of the shop sheet (local). */
            private transient boolean hideView;

            public String getId() { return id; }
            public String getName() { return name; }
            public String getAddress() { return address; }
            public String getDistance() { return distance; }
            public int getStatus() { return status; }
            public String getStatusText() { return statusText; }
            public String getStockText() { return stockText; }
            public String getStockStr() { return stockStr; }
            public String getStockTime() { return stockTime; }
            public Boolean getNearStoreFlag() { return nearStoreFlag; }
            public void setNearStoreFlag(Boolean nearStoreFlag) { this.nearStoreFlag = nearStoreFlag; }
            public boolean isHideView() { return hideView; }
            public void setHideView(boolean hideView) { this.hideView = hideView; }
        }
    }

    /** Stock for one of the user's addresses. */
    public static class AddressStockBean {
        private String id;
        private String cityName = "";
        private String address = "";
        private int status;
        private String stockText = "";
        private String stockPosition = "";
        private ExpressBean express;

        public String getId() { return id; }
        public String getCityName() { return cityName; }
        public String getAddress() { return address; }
        public int getStatus() { return status; }
        public String getStockText() { return stockText == null ? "" : stockText; }
        public String getStockPosition() { return stockPosition; }
        public ExpressBean getExpress() { return express == null ? new ExpressBean() : express; }

        public static class ExpressBean {
            private String icon;

            public String getIcon() { return icon; }
        }
    }

    /** The trade-in choice offered with buy now. */
    public static class TradeInBean {
        private tradeInOptionBean tradeInOption;

        public tradeInOptionBean getTradeInOption() { return tradeInOption; }

        public static class tradeInOptionBean {
            private String title;
            private List<selectRecoverBean> selectRecover;

            public String getTitle() { return title; }
            public List<selectRecoverBean> getSelectRecover() { return selectRecover; }

            public static class selectRecoverBean {
                private String label;
                private boolean value;
                private boolean isSelected;

                public String getLabel() { return label; }
                public boolean isValue() { return value; }
                public boolean isSelected() { return isSelected; }
            }
        }
    }

    /** The tag of the price after discounts; action "newCustomer" opens labelLink. */
    public static class DiscountAfterPriceBean {
        private String tag;
        private String action;
        private String labelLink;
        private PriceDiscountBean priceDiscount;

        public String getTag() { return tag; }
        public String getAction() { return action; }
        public String getLabelLink() { return labelLink; }
        public PriceDiscountBean getPriceDiscount() { return priceDiscount; }

        /** The price in hand and the steps that lead to it (price, then each discount). */
        public static class PriceDiscountBean {
            private String onHandPrice;
            private List<DiscountInfosBean> discountInfos;

            public String getOnHandPrice() { return onHandPrice; }
            public List<DiscountInfosBean> getDiscountInfos() { return discountInfos; }

            public static class DiscountInfosBean {
                private String price;
                private String text;

                public String getPrice() { return price; }
                public String getText() { return text; }
            }
        }
    }

    private BrandServiceBoBean brandServiceBo;
    private MaintainStationBean maintainStation;

    /** The maker's repair service for the product (the service page's repair points). */
    public BrandServiceBoBean getBrandServiceBo() { return brandServiceBo; }
    /** The nearest repair station of the shop (the service page's repair points). */
    public MaintainStationBean getMaintainStation() { return maintainStation; }

    /** A maker's repair service: logo url, name, its page and the list of its stations. */
    public static class BrandServiceBoBean {
        private int id;
        private String url;
        private String name;
        private String maintenanceLink;
        private String moreStationLink;

        public int getId() { return id; }
        public String getUrl() { return url; }
        public String getName() { return name; }
        public String getMaintenanceLink() { return maintenanceLink; }
        public String getMoreStationLink() { return moreStationLink; }
    }

    /**
     * A repair station: position is its address, realPosition its coordinates, goHere set when
     * it is a shop; moreStationLink lists the others.
     */
    public static class MaintainStationBean {
        private int id;
        private String name;
        private String position;
        private String realPosition;
        private String openTime;
        private String distance;
        private String phone;
        private String goHere;
        private String moreStationLink;

        public int getId() { return id; }
        public String getName() { return name; }
        public String getPosition() { return position; }
        public String getRealPosition() { return realPosition; }
        public String getOpenTime() { return openTime; }
        public String getDistance() { return distance; }
        public String getPhone() { return phone; }
        public String getGoHere() { return goHere; }
        public String getMoreStationLink() { return moreStationLink; }
    }

    /** A delivery mode; id 1 is pick-up in a shop. */
    public static class DistributionBean {
        private int id;
        private String name;
        private boolean isSelected;

        public int getId() { return id; }
        public String getName() { return name; }
        public boolean isSelected() { return isSelected; }
        public void setSelected(boolean selected) { isSelected = selected; }
    }

    /** The member-level tag drawn beside a price. */
    public static class MemberDiscountTagBean {
        private boolean display;
        private String text;
        private String textColor;
        private String startColor;
        private String endColor;

        public boolean isDisplay() { return display; }
        public String getText() { return text; }
        public String getTextColor() { return textColor; }
        public String getStartColor() { return startColor; }
        public String getEndColor() { return endColor; }
    }
}
