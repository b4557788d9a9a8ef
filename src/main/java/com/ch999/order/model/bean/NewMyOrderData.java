package com.ch999.order.model.bean;

import java.util.List;

public class NewMyOrderData {
    private List<TabsBean> tabs;
    private List<MenusBean> menus;
    private List<OrderDataBean> orderData;

    public static class TabsBean {
        private String tabText;
        private int tabVal;

        public String getTabText() {
            return tabText;
        }

        public void setTabText(String tabText) {
            this.tabText = tabText;
        }

        public int getTabVal() {
            return tabVal;
        }

        public void setTabVal(int tabVal) {
            this.tabVal = tabVal;
        }
    }

    public static class MenusBean {
        private String title;
        private String imagePath;
        private String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    public static class ServiceStaffBean {
        private String avatar;
        private String duty;
        private String name;
        private String serviceUrl;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDuty() {
            return duty;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getServiceUrl() {
            return serviceUrl;
        }

        public void setServiceUrl(String serviceUrl) {
            this.serviceUrl = serviceUrl;
        }
    }

    public static class OrderDataBean {
        private String id;
        private String textField;
        private String business;
        private String subDate;
        private int productCount;
        private String pay;
        private String payText;
        private StatusBean status;
        private OrderTimeOutBean orderTimeOut;
        private ShopBean shop;
        private List<ProductsBean> products;
        private List<ButtonsBean> buttons;
        private List<ServiceStaffBean> serviceStaffs;

        public static class StatusBean {
            private String text;
            private String fontColor;
            private String image;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getFontColor() {
                return fontColor;
            }

            public void setFontColor(String fontColor) {
                this.fontColor = fontColor;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        public static class OrderTimeOutBean {
            private int timeout;
            private String tip1;
            private String tip2;

            public int getTimeout() {
                return timeout;
            }

            public void setTimeout(int timeout) {
                this.timeout = timeout;
            }

            public String getTip1() {
                return tip1;
            }

            public void setTip1(String tip1) {
                this.tip1 = tip1;
            }

            public String getTip2() {
                return tip2;
            }

            public void setTip2(String tip2) {
                this.tip2 = tip2;
            }
        }

        public static class ShopBean {
            private String name;
            private String link;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }
        }

        public static class ProductsBean {
            private String name;
            private String image;
            private int count;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTextField() {
            return textField;
        }

        public void setTextField(String textField) {
            this.textField = textField;
        }

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public String getSubDate() {
            return subDate;
        }

        public void setSubDate(String subDate) {
            this.subDate = subDate;
        }

        public int getProductCount() {
            return productCount;
        }

        public void setProductCount(int productCount) {
            this.productCount = productCount;
        }

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public String getPayText() {
            return payText;
        }

        public void setPayText(String payText) {
            this.payText = payText;
        }

        public StatusBean getStatus() {
            return status;
        }

        public void setStatus(StatusBean status) {
            this.status = status;
        }

        public OrderTimeOutBean getOrderTimeOut() {
            return orderTimeOut;
        }

        public void setOrderTimeOut(OrderTimeOutBean orderTimeOut) {
            this.orderTimeOut = orderTimeOut;
        }

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        public List<ButtonsBean> getButtons() {
            return buttons;
        }

        public void setButtons(List<ButtonsBean> buttons) {
            this.buttons = buttons;
        }

        public List<ServiceStaffBean> getServiceStaffs() {
            return serviceStaffs;
        }

        public void setServiceStaffs(List<ServiceStaffBean> serviceStaffs) {
            this.serviceStaffs = serviceStaffs;
        }
    }

    public List<TabsBean> getTabs() {
        return tabs;
    }

    public void setTabs(List<TabsBean> tabs) {
        this.tabs = tabs;
    }

    public List<MenusBean> getMenus() {
        return menus;
    }

    public void setMenus(List<MenusBean> menus) {
        this.menus = menus;
    }

    public List<OrderDataBean> getOrderData() {
        return orderData;
    }

    public void setOrderData(List<OrderDataBean> orderData) {
        this.orderData = orderData;
    }
}

