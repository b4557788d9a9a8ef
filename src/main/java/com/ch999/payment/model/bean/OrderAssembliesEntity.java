package com.ch999.payment.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

/**
 * An order as the order-detail dialog shows it: contact and address header, product rows (item
 * type 1) and pay-info rows (item type 2).
 */
public class OrderAssembliesEntity {
    private String contactPerson;
    private String address;
    private ArrayList<ProductInfoBean> productList;
    private ArrayList<PayInfoBean> orderPayInfo;

    public String getContactPerson() { return contactPerson; }
    public void setContactPerson(String contactPerson) { this.contactPerson = contactPerson; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public ArrayList<ProductInfoBean> getProductList() { return productList; }
    public void setProductList(ArrayList<ProductInfoBean> productList) { this.productList = productList; }
    public ArrayList<PayInfoBean> getOrderPayInfo() { return orderPayInfo; }
    public void setOrderPayInfo(ArrayList<PayInfoBean> orderPayInfo) { this.orderPayInfo = orderPayInfo; }

    public static class ProductInfoBean implements MultiItemEntity {
        private String productImg;
        private String productName;
        private String productDescriptions;
        private String productPrice;
        private String productNumbes;
        private String typeName;
        private ArrayList<AfterSaleWarrantyData> afterSaleWarranty;
        /** Marks the last product row, which gets the divider. */
        public boolean line;

        public String getProductImg() { return productImg; }
        public void setProductImg(String productImg) { this.productImg = productImg; }
        public String getProductName() { return productName; }
        public void setProductName(String productName) { this.productName = productName; }
        public String getProductDescriptions() { return productDescriptions; }
        public void setProductDescriptions(String productDescriptions) { this.productDescriptions = productDescriptions; }
        public String getProductPrice() { return productPrice; }
        public void setProductPrice(String productPrice) { this.productPrice = productPrice; }
        public String getProductNumbes() { return productNumbes; }
        public void setProductNumbes(String productNumbes) { this.productNumbes = productNumbes; }
        public String getTypeName() { return typeName; }
        public void setTypeName(String typeName) { this.typeName = typeName; }
        public ArrayList<AfterSaleWarrantyData> getAfterSaleWarranty() { return afterSaleWarranty; }
        public void setAfterSaleWarranty(ArrayList<AfterSaleWarrantyData> afterSaleWarranty) { this.afterSaleWarranty = afterSaleWarranty; }
        public boolean isLine() { return line; }
        public void setLine(boolean line) { this.line = line; }

        @Override
        public int getItemType() {
            return 1;
        }
    }

    public static class PayInfoBean implements MultiItemEntity {
        private String title;
        private String content;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }

        @Override
        public int getItemType() {
            return 2;
        }
    }

    public static class AfterSaleWarrantyData {
        private String title;
        private String description;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getDescription() { return description; }
        public void setDescription(String description) { this.description = description; }
    }
}
