package com.ch999.cart.model;

import java.io.Serializable;

public class CommitOrderRequestEntity implements Serializable {
    private OrderBean order;
    private String orderDetailUrl2;
    private boolean onlinePay;
    private OrderPayStateEntity.RecommendBean recommend;
    private TipsBean tips;

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public String getOrderDetailUrl2() {
        return orderDetailUrl2;
    }

    public void setOrderDetailUrl2(String orderDetailUrl2) {
        this.orderDetailUrl2 = orderDetailUrl2;
    }

    public boolean isOnlinePay() {
        return onlinePay;
    }

    public void setOnlinePay(boolean onlinePay) {
        this.onlinePay = onlinePay;
    }

    public OrderPayStateEntity.RecommendBean getRecommend() {
        return recommend;
    }

    public void setRecommend(OrderPayStateEntity.RecommendBean recommend) {
        this.recommend = recommend;
    }

    public TipsBean getTips() {
        return tips;
    }

    public void setTips(TipsBean tips) {
        this.tips = tips;
    }

    public static class OrderBean implements Serializable {
        private String id;
        private int type;
        private String totalPrice;
        private String distribution;
        private String pay;
        private PayInfoBean payInfo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getDistribution() {
            return distribution;
        }

        public void setDistribution(String distribution) {
            this.distribution = distribution;
        }

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public PayInfoBean getPayInfo() {
            return payInfo;
        }

        public void setPayInfo(PayInfoBean payInfo) {
            this.payInfo = payInfo;
        }

        public static class PayInfoBean implements Serializable {
            private String text;
            private String price;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }

    public static class TipsBean implements Serializable {
        private boolean needTimePlay;
        private String totalSecond;
        private String text;

        public boolean isNeedTimePlay() {
            return needTimePlay;
        }

        public void setNeedTimePlay(boolean needTimePlay) {
            this.needTimePlay = needTimePlay;
        }

        public String getTotalSecond() {
            return totalSecond;
        }

        public void setTotalSecond(String totalSecond) {
            this.totalSecond = totalSecond;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
