package com.ch999.cart.model;

import java.util.ArrayList;
import java.util.List;

public class StockStateTimeData {
    private AccessBean access;
    private ArrayList<AppointToShopTimeBean> appointToShopTime;
    private String shopTimeLabel;
    private String areaPriceTips;
    private String warmTips;
    private ExpressBean express;
    private ExpressFeeBean expressFee;
    private boolean hour3RemindFlag;
    private List<Hour3RemindMsgsBean> hour3RemindMsgs;
    private String iphoneDepositMessage;
    private CartConfirmOrderEntity.DistributionBean lockDistribution;
    private OrderRecommendPartsBean orderRecommendParts;
    private List<PayBean> pay;
    private List<OrderProductBean> product;
    private List<StockBean> stock;
    private String stockPosition;
    private StreetPickUpInfo streetPickUpInfo;
    private double totalEconomize;
    private WeatherWarningBean weatherWarning;

    public AccessBean getAccess() {
        return access;
    }

    public void setAccess(AccessBean access) {
        this.access = access;
    }

    public ArrayList<AppointToShopTimeBean> getAppointToShopTime() {
        return appointToShopTime;
    }

    public void setAppointToShopTime(ArrayList<AppointToShopTimeBean> appointToShopTime) {
        this.appointToShopTime = appointToShopTime;
    }

    public String getShopTimeLabel() {
        return shopTimeLabel;
    }

    public void setShopTimeLabel(String shopTimeLabel) {
        this.shopTimeLabel = shopTimeLabel;
    }

    public String getAreaPriceTips() {
        return areaPriceTips;
    }

    public void setAreaPriceTips(String areaPriceTips) {
        this.areaPriceTips = areaPriceTips;
    }

    public String getWarmTips() {
        return warmTips;
    }

    public void setWarmTips(String warmTips) {
        this.warmTips = warmTips;
    }

    public ExpressBean getExpress() {
        return express;
    }

    public void setExpress(ExpressBean express) {
        this.express = express;
    }

    public ExpressFeeBean getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(ExpressFeeBean expressFee) {
        this.expressFee = expressFee;
    }

    public boolean isHour3RemindFlag() {
        return hour3RemindFlag;
    }

    public void setHour3RemindFlag(boolean hour3RemindFlag) {
        this.hour3RemindFlag = hour3RemindFlag;
    }

    public List<Hour3RemindMsgsBean> getHour3RemindMsgs() {
        return hour3RemindMsgs;
    }

    public void setHour3RemindMsgs(List<Hour3RemindMsgsBean> hour3RemindMsgs) {
        this.hour3RemindMsgs = hour3RemindMsgs;
    }

    public String getIphoneDepositMessage() {
        return iphoneDepositMessage;
    }

    public void setIphoneDepositMessage(String iphoneDepositMessage) {
        this.iphoneDepositMessage = iphoneDepositMessage;
    }

    public CartConfirmOrderEntity.DistributionBean getLockDistribution() {
        return lockDistribution;
    }

    public void setLockDistribution(CartConfirmOrderEntity.DistributionBean lockDistribution) {
        this.lockDistribution = lockDistribution;
    }

    public OrderRecommendPartsBean getOrderRecommendParts() {
        return orderRecommendParts;
    }

    public void setOrderRecommendParts(OrderRecommendPartsBean orderRecommendParts) {
        this.orderRecommendParts = orderRecommendParts;
    }

    public List<PayBean> getPay() {
        return pay;
    }

    public void setPay(List<PayBean> pay) {
        this.pay = pay;
    }

    public List<OrderProductBean> getProduct() {
        return product;
    }

    public void setProduct(List<OrderProductBean> product) {
        this.product = product;
    }

    public List<StockBean> getStock() {
        return stock;
    }

    public void setStock(List<StockBean> stock) {
        this.stock = stock;
    }

    public String getStockPosition() {
        return stockPosition;
    }

    public void setStockPosition(String stockPosition) {
        this.stockPosition = stockPosition;
    }

    public StreetPickUpInfo getStreetPickUpInfo() {
        return streetPickUpInfo;
    }

    public void setStreetPickUpInfo(StreetPickUpInfo streetPickUpInfo) {
        this.streetPickUpInfo = streetPickUpInfo;
    }

    public double getTotalEconomize() {
        return totalEconomize;
    }

    public void setTotalEconomize(double totalEconomize) {
        this.totalEconomize = totalEconomize;
    }

    public WeatherWarningBean getWeatherWarning() {
        return weatherWarning;
    }

    public void setWeatherWarning(WeatherWarningBean weatherWarning) {
        this.weatherWarning = weatherWarning;
    }

    public static class AccessBean {
        private String icon2;
        private String rightText;
        private String rightPrice;
        private String bottomText;

        public String getIcon2() {
            return icon2;
        }

        public void setIcon2(String icon2) {
            this.icon2 = icon2;
        }

        public String getRightText() {
            return rightText;
        }

        public void setRightText(String rightText) {
            this.rightText = rightText;
        }

        public String getRightPrice() {
            return rightPrice;
        }

        public void setRightPrice(String rightPrice) {
            this.rightPrice = rightPrice;
        }

        public String getBottomText() {
            return bottomText;
        }

        public void setBottomText(String bottomText) {
            this.bottomText = bottomText;
        }
    }

    public static class AppointToShopTimeBean {
        private String label;
        private ArrayList<ItemBeanX> item;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public ArrayList<ItemBeanX> getItem() {
            return item;
        }

        public void setItem(ArrayList<ItemBeanX> item) {
            this.item = item;
        }

        public static class ItemBeanX {
            private String label;
            private String value;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    public static class ExpressBean {
        private boolean display;
        private String estimateArriveTime;
        private String estimateSendTime;
        private ExpressTypeBean expressType;
        private PririlixExpressBean pririlixExpress;

        public boolean isDisplay() {
            return display;
        }

        public void setDisplay(boolean display) {
            this.display = display;
        }

        public String getEstimateArriveTime() {
            return estimateArriveTime;
        }

        public void setEstimateArriveTime(String estimateArriveTime) {
            this.estimateArriveTime = estimateArriveTime;
        }

        public String getEstimateSendTime() {
            return estimateSendTime;
        }

        public void setEstimateSendTime(String estimateSendTime) {
            this.estimateSendTime = estimateSendTime;
        }

        public ExpressTypeBean getExpressType() {
            return expressType;
        }

        public void setExpressType(ExpressTypeBean expressType) {
            this.expressType = expressType;
        }

        public PririlixExpressBean getPririlixExpress() {
            return pririlixExpress;
        }

        public void setPririlixExpress(PririlixExpressBean pririlixExpress) {
            this.pririlixExpress = pririlixExpress;
        }

        public static class ExpressTypeBean {
            private int type;
            private String label;
            private String icon2;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getIcon2() {
                return icon2;
            }

            public void setIcon2(String icon2) {
                this.icon2 = icon2;
            }
        }

        public static class PririlixExpressBean {
            private boolean support;
            private ArrayList<AppointToShopTimeBean> appointTime;

            public boolean isSupport() {
                return support;
            }

            public void setSupport(boolean support) {
                this.support = support;
            }

            public ArrayList<AppointToShopTimeBean> getAppointTime() {
                return appointTime;
            }

            public void setAppointTime(ArrayList<AppointToShopTimeBean> appointTime) {
                this.appointTime = appointTime;
            }
        }
    }

    public static class ExpressFeeBean {
        private boolean canFastSend;
        private boolean selectFastSend;
        private String title;
        private String icon;
        private String fastFee;
        private String fastText;
        private String normalText;
        private String actualFee;

        public boolean isCanFastSend() {
            return canFastSend;
        }

        public void setCanFastSend(boolean canFastSend) {
            this.canFastSend = canFastSend;
        }

        public boolean isSelectFastSend() {
            return selectFastSend;
        }

        public void setSelectFastSend(boolean selectFastSend) {
            this.selectFastSend = selectFastSend;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getFastFee() {
            return fastFee;
        }

        public void setFastFee(String fastFee) {
            this.fastFee = fastFee;
        }

        public String getFastText() {
            return fastText;
        }

        public void setFastText(String fastText) {
            this.fastText = fastText;
        }

        public String getNormalText() {
            return normalText;
        }

        public void setNormalText(String normalText) {
            this.normalText = normalText;
        }

        public String getActualFee() {
            return actualFee;
        }

        public void setActualFee(String actualFee) {
            this.actualFee = actualFee;
        }
    }

    public static class Hour3RemindMsgsBean {
        private String msg;
        private String link;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    public static class OrderRecommendPartsBean {
        private String descrip;
        private double economize;
        private List<ListBean> list;

        public String getDescrip() {
            return descrip;
        }

        public void setDescrip(String descrip) {
            this.descrip = descrip;
        }

        public double getEconomize() {
            return economize;
        }

        public void setEconomize(double economize) {
            this.economize = economize;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String ppid;
            private String productName;
            private String imagePath;
            private String price;
            private String desc;
            private String totalPrice;
            private int count;
            private List<String> cartIdList;

            public String getPpid() {
                return ppid;
            }

            public void setPpid(String ppid) {
                this.ppid = ppid;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public List<String> getCartIdList() {
                return cartIdList;
            }

            public void setCartIdList(List<String> cartIdList) {
                this.cartIdList = cartIdList;
            }
        }
    }

    public static class PayBean {
        private int id;
        private String name;
        private String help;
        private boolean enable;
        private boolean enableSelect;
        private boolean selected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHelp() {
            return help;
        }

        public void setHelp(String help) {
            this.help = help;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public boolean isEnableSelect() {
            return enableSelect;
        }

        public void setEnableSelect(boolean enableSelect) {
            this.enableSelect = enableSelect;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class StockBean {
        private int ppid;
        private String stockStatus;
        private String stockText;
        private String stockTitle;

        public int getPpid() {
            return ppid;
        }

        public void setPpid(int ppid) {
            this.ppid = ppid;
        }

        public String getStockStatus() {
            return stockStatus;
        }

        public void setStockStatus(String stockStatus) {
            this.stockStatus = stockStatus;
        }

        public String getStockText() {
            return stockText;
        }

        public void setStockText(String stockText) {
            this.stockText = stockText;
        }

        public String getStockTitle() {
            return stockTitle;
        }

        public void setStockTitle(String stockTitle) {
            this.stockTitle = stockTitle;
        }
    }

    public static class StreetPickUpInfo {
        private Boolean canShow;
        private String icon;
        private String title;
        private String text;

        public Boolean getCanShow() {
            return canShow;
        }

        public void setCanShow(Boolean canShow) {
            this.canShow = canShow;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public static class WeatherWarningBean {
        private boolean isBad;
        private String icon;
        private String text;

        public boolean isIsBad() {
            return isBad;
        }

        public void setIsBad(boolean isBad) {
            this.isBad = isBad;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
