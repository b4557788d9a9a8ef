package com.ch999.cart.model;

import com.ch999.jiujibase.data.AddressBean;
import com.ch999.jiujibase.data.StoreBean;
import com.ch999.jiujibase.model.CouponBean;

import java.io.Serializable;
import java.util.List;

public class CartConfirmOrderEntity {
    private List<AddressBean> address;
    private StoreBean store;
    private AppointPersonBean appointPerson;
    private List<DistributionBean> distribution;
    private List<PayBean> pay;
    private List<OrderProductBean> product;
    private IntegralBean integral;
    private IntegralBean pririlixCorn;
    private IntegralBean balance;
    private CouponBean coupon;
    private String freight;
    private String ch999Id;
    private boolean selectRecover;
    private boolean showGuide;
    private TradeInBean tradeIn;

    public List<AddressBean> getAddress() {
        return address;
    }

    public void setAddress(List<AddressBean> address) {
        this.address = address;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public AppointPersonBean getAppointPerson() {
        return appointPerson;
    }

    public void setAppointPerson(AppointPersonBean appointPerson) {
        this.appointPerson = appointPerson;
    }

    public List<DistributionBean> getDistribution() {
        return distribution;
    }

    public void setDistribution(List<DistributionBean> distribution) {
        this.distribution = distribution;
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

    public IntegralBean getIntegral() {
        return integral;
    }

    public void setIntegral(IntegralBean integral) {
        this.integral = integral;
    }

    public IntegralBean getPririlixCorn() {
        return pririlixCorn;
    }

    public void setPririlixCorn(IntegralBean pririlixCorn) {
        this.pririlixCorn = pririlixCorn;
    }

    public IntegralBean getBalance() {
        return balance;
    }

    public void setBalance(IntegralBean balance) {
        this.balance = balance;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getCh999Id() {
        return ch999Id;
    }

    public void setCh999Id(String ch999Id) {
        this.ch999Id = ch999Id;
    }

    public boolean isSelectRecover() {
        return selectRecover;
    }

    public void setSelectRecover(boolean selectRecover) {
        this.selectRecover = selectRecover;
    }

    public boolean isShowGuide() {
        return showGuide;
    }

    public void setShowGuide(boolean showGuide) {
        this.showGuide = showGuide;
    }

    public TradeInBean getTradeIn() {
        return tradeIn;
    }

    public void setTradeIn(TradeInBean tradeIn) {
        this.tradeIn = tradeIn;
    }

    public static class DistributionBean {
        private int id;
        private String name;
        private boolean enable;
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

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class IntegralBean implements Serializable {
        private double total;
        private double enable;
        private double use;
        private double enableDeduction;
        private List<Integer> enableItems;
        private boolean autoUse;
        private boolean display;

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public double getEnable() {
            return enable;
        }

        public void setEnable(double enable) {
            this.enable = enable;
        }

        public double getUse() {
            return use;
        }

        public void setUse(double use) {
            this.use = use;
        }

        public double getEnableDeduction() {
            return enableDeduction;
        }

        public void setEnableDeduction(double enableDeduction) {
            this.enableDeduction = enableDeduction;
        }

        public List<Integer> getEnableItems() {
            return enableItems;
        }

        public void setEnableItems(List<Integer> enableItems) {
            this.enableItems = enableItems;
        }

        public boolean isAutoUse() {
            return autoUse;
        }

        public void setAutoUse(boolean autoUse) {
            this.autoUse = autoUse;
        }

        public boolean isDisplay() {
            return display;
        }

        public void setDisplay(boolean display) {
            this.display = display;
        }
    }

    public static class PayBean {
        private int id;
        private String name;
        private boolean enable;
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

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class AppointPersonBean {
        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    public static class TradeInBean {
        private String title;
        private String content;
        private double subsidyMoney;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public double getSubsidyMoney() {
            return subsidyMoney;
        }

        public void setSubsidyMoney(double subsidyMoney) {
            this.subsidyMoney = subsidyMoney;
        }
    }
}
