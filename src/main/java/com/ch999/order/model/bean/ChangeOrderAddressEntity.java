package com.ch999.order.model.bean;

import java.util.List;

public class ChangeOrderAddressEntity {
    private List<OrderAddressListBean> orderAddressList;
    private ExpressBean express;

    public static class OrderAddressListBean {
        private int id;
        private String detialAddress;
        private String contactPersonInfo;
        private boolean selected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDetialAddress() {
            return detialAddress;
        }

        public void setDetialAddress(String detialAddress) {
            this.detialAddress = detialAddress;
        }

        public String getContactPersonInfo() {
            return contactPersonInfo;
        }

        public void setContactPersonInfo(String contactPersonInfo) {
            this.contactPersonInfo = contactPersonInfo;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class ExpressBean {
        private String address;
        private String consignee;
        private String phone;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    public List<OrderAddressListBean> getOrderAddressList() {
        return orderAddressList;
    }

    public void setOrderAddressList(List<OrderAddressListBean> orderAddressList) {
        this.orderAddressList = orderAddressList;
    }

    public ExpressBean getExpress() {
        return express;
    }

    public void setExpress(ExpressBean express) {
        this.express = express;
    }
}

