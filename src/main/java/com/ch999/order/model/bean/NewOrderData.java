package com.ch999.order.model.bean;

import com.ch999.jiujibase.model.RecommendProductBean;
import java.io.Serializable;
import java.util.List;

public class NewOrderData implements Serializable {
    private int orderId;
    private String trend;
    private String trendTime;
    private StatusBean status;
    private OrderRecordBean orderRecord;
    private AddressBean address;
    private PayInfoBean payInfo;
    private EinvoiceBean einvoice;
    private UnionInfoBean unionInfo;
    private StreetPickUpInfo streetPickUpInfo;
    private AfterSaleTipsBean afterSaleTips;
    private ImServiceInfoBean imServiceInfo;
    private List<LinkInfoBean> linkInfo;
    private List<AttachmentBean> attachment;
    private List<ProductListBean> productList;
    private List<ButtonsBean> buttons;
    private List<OrderCancerReasonsBean> orderCancerReasons;
    private RecommendProductBean recommend;

    public static class StatusBean implements Serializable {
        private int status;
        private String now;
        private List<LabelsBean> labels;
        private List<ServiceStaffsBean> serviceStaffs;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getNow() {
            return now;
        }

        public void setNow(String now) {
            this.now = now;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public void setLabels(List<LabelsBean> labels) {
            this.labels = labels;
        }

        public List<ServiceStaffsBean> getServiceStaffs() {
            return serviceStaffs;
        }

        public void setServiceStaffs(List<ServiceStaffsBean> serviceStaffs) {
            this.serviceStaffs = serviceStaffs;
        }
    }

    public static class LabelsBean implements Serializable {
        private int type;
        private String content;
        private int timeOutType;
        private String timeOut;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getTimeOutType() {
            return timeOutType;
        }

        public void setTimeOutType(int timeOutType) {
            this.timeOutType = timeOutType;
        }

        public String getTimeOut() {
            return timeOut;
        }

        public void setTimeOut(String timeOut) {
            this.timeOut = timeOut;
        }
    }

    public static class ServiceStaffsBean implements Serializable {
        private String avatar;
        private String duty;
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

        public String getServiceUrl() {
            return serviceUrl;
        }

        public void setServiceUrl(String serviceUrl) {
            this.serviceUrl = serviceUrl;
        }
    }

    public static class OrderRecordBean implements Serializable {
        private String orderId;
        private String orderDate;
        private String tradeDate;
        private String orderType;
        private int deliveryType;
        private String deliveryTime;
        private String pay;
        private String delivery;
        private String repertory;
        private String hour3Icon;
        private int integral;
        private String remark;
        private String qrCode;
        private String paymentVoucher;
        private String paymentVoucherQr;
        private List<RedPacketBean> redPacket;

        public static class RedPacketBean implements Serializable {
            private String basketid;
            private int type;
            private int isgrant;

            public String getBasketid() {
                return basketid;
            }

            public void setBasketid(String basketid) {
                this.basketid = basketid;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getIsgrant() {
                return isgrant;
            }

            public void setIsgrant(int isgrant) {
                this.isgrant = isgrant;
            }
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getTradeDate() {
            return tradeDate;
        }

        public void setTradeDate(String tradeDate) {
            this.tradeDate = tradeDate;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public int getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(int deliveryType) {
            this.deliveryType = deliveryType;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getPay() {
            return pay;
        }

        public void setPay(String pay) {
            this.pay = pay;
        }

        public String getDelivery() {
            return delivery;
        }

        public void setDelivery(String delivery) {
            this.delivery = delivery;
        }

        public String getRepertory() {
            return repertory;
        }

        public void setRepertory(String repertory) {
            this.repertory = repertory;
        }

        public String getHour3Icon() {
            return hour3Icon;
        }

        public void setHour3Icon(String hour3Icon) {
            this.hour3Icon = hour3Icon;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public String getPaymentVoucher() {
            return paymentVoucher;
        }

        public void setPaymentVoucher(String paymentVoucher) {
            this.paymentVoucher = paymentVoucher;
        }

        public String getPaymentVoucherQr() {
            return paymentVoucherQr;
        }

        public void setPaymentVoucherQr(String paymentVoucherQr) {
            this.paymentVoucherQr = paymentVoucherQr;
        }

        public List<RedPacketBean> getRedPacket() {
            return redPacket;
        }

        public void setRedPacket(List<RedPacketBean> redPacket) {
            this.redPacket = redPacket;
        }
    }

    public static class AddressBean implements Serializable {
        private int delivery;
        private boolean canEditAddress;
        private ShopBean shop;
        private ExpressBean express;

        public int getDelivery() {
            return delivery;
        }

        public void setDelivery(int delivery) {
            this.delivery = delivery;
        }

        public boolean getCanEditAddress() {
            return canEditAddress;
        }

        public void setCanEditAddress(boolean canEditAddress) {
            this.canEditAddress = canEditAddress;
        }

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public ExpressBean getExpress() {
            return express;
        }

        public void setExpress(ExpressBean express) {
            this.express = express;
        }
    }

    public static class ShopBean implements Serializable {
        private String consignee;
        private String phone;
        private AreaBean area;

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

        public AreaBean getArea() {
            return area;
        }

        public void setArea(AreaBean area) {
            this.area = area;
        }
    }

    public static class AreaBean implements Serializable {
        private int areaId;
        private String areaName;
        private String areaAddress;
        private String workTime;

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getAreaAddress() {
            return areaAddress;
        }

        public void setAreaAddress(String areaAddress) {
            this.areaAddress = areaAddress;
        }

        public String getWorkTime() {
            return workTime;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }
    }

    public static class ExpressBean implements Serializable {
        private String consignee;
        private String phone;
        private String address;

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    public static class PayInfoBean implements Serializable {
        private String payable;
        private String expressFee;
        private String totalPriceText;
        private String couponPrice;
        private String couponPriceText;
        private String discountPrice2;
        private String discountPriceText2;
        private String integralDiscount;
        private String integralDiscountText;
        private String pririlixCoinDiscount;
        private String pririlixCoinDiscountText;
        private String subBalance;
        private String subBalanceText;
        private String recoverDiscount;
        private String recoverDiscountText;
        private String paidText2;
        private String payDescription;
        private String subscription;

        public String getPayable() {
            return payable;
        }

        public void setPayable(String payable) {
            this.payable = payable;
        }

        public String getExpressFee() {
            return expressFee;
        }

        public void setExpressFee(String expressFee) {
            this.expressFee = expressFee;
        }

        public String getTotalPriceText() {
            return totalPriceText;
        }

        public void setTotalPriceText(String totalPriceText) {
            this.totalPriceText = totalPriceText;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getCouponPriceText() {
            return couponPriceText;
        }

        public void setCouponPriceText(String couponPriceText) {
            this.couponPriceText = couponPriceText;
        }

        public String getDiscountPrice2() {
            return discountPrice2;
        }

        public void setDiscountPrice2(String discountPrice2) {
            this.discountPrice2 = discountPrice2;
        }

        public String getDiscountPriceText2() {
            return discountPriceText2;
        }

        public void setDiscountPriceText2(String discountPriceText2) {
            this.discountPriceText2 = discountPriceText2;
        }

        public String getIntegralDiscount() {
            return integralDiscount;
        }

        public void setIntegralDiscount(String integralDiscount) {
            this.integralDiscount = integralDiscount;
        }

        public String getIntegralDiscountText() {
            return integralDiscountText;
        }

        public void setIntegralDiscountText(String integralDiscountText) {
            this.integralDiscountText = integralDiscountText;
        }

        public String getPririlixCoinDiscount() {
            return pririlixCoinDiscount;
        }

        public void setPririlixCoinDiscount(String pririlixCoinDiscount) {
            this.pririlixCoinDiscount = pririlixCoinDiscount;
        }

        public String getPririlixCoinDiscountText() {
            return pririlixCoinDiscountText;
        }

        public void setPririlixCoinDiscountText(String pririlixCoinDiscountText) {
            this.pririlixCoinDiscountText = pririlixCoinDiscountText;
        }

        public String getSubBalance() {
            return subBalance;
        }

        public void setSubBalance(String subBalance) {
            this.subBalance = subBalance;
        }

        public String getSubBalanceText() {
            return subBalanceText;
        }

        public void setSubBalanceText(String subBalanceText) {
            this.subBalanceText = subBalanceText;
        }

        public String getRecoverDiscount() {
            return recoverDiscount;
        }

        public void setRecoverDiscount(String recoverDiscount) {
            this.recoverDiscount = recoverDiscount;
        }

        public String getRecoverDiscountText() {
            return recoverDiscountText;
        }

        public void setRecoverDiscountText(String recoverDiscountText) {
            this.recoverDiscountText = recoverDiscountText;
        }

        public String getPaidText2() {
            return paidText2;
        }

        public void setPaidText2(String paidText2) {
            this.paidText2 = paidText2;
        }

        public String getPayDescription() {
            return payDescription;
        }

        public void setPayDescription(String payDescription) {
            this.payDescription = payDescription;
        }

        public String getSubscription() {
            return subscription;
        }

        public void setSubscription(String subscription) {
            this.subscription = subscription;
        }
    }

    public static class EinvoiceBean implements Serializable {
        private boolean isInvoiceApply;
        private boolean isOpenFlag;
        private String openLink;
        private String invoiceTitle;
        private String content;
        private String buttonText;
        private String description;

        public boolean isInvoiceApply() {
            return isInvoiceApply;
        }

        public void setInvoiceApply(boolean isInvoiceApply) {
            this.isInvoiceApply = isInvoiceApply;
        }

        public boolean isOpenFlag() {
            return isOpenFlag;
        }

        public void setOpenFlag(boolean isOpenFlag) {
            this.isOpenFlag = isOpenFlag;
        }

        public String getOpenLink() {
            return openLink;
        }

        public void setOpenLink(String openLink) {
            this.openLink = openLink;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    public static class UnionInfoBean implements Serializable {
        private String unionPayId;
        private String unionPayType;
        private String unionPayUrl;
        private String unionOrderUrl;
        private UnionOrderBean unionOrder;

        public String getUnionPayId() {
            return unionPayId;
        }

        public void setUnionPayId(String unionPayId) {
            this.unionPayId = unionPayId;
        }

        public String getUnionPayType() {
            return unionPayType;
        }

        public void setUnionPayType(String unionPayType) {
            this.unionPayType = unionPayType;
        }

        public String getUnionPayUrl() {
            return unionPayUrl;
        }

        public void setUnionPayUrl(String unionPayUrl) {
            this.unionPayUrl = unionPayUrl;
        }

        public String getUnionOrderUrl() {
            return unionOrderUrl;
        }

        public void setUnionOrderUrl(String unionOrderUrl) {
            this.unionOrderUrl = unionOrderUrl;
        }

        public UnionOrderBean getUnionOrder() {
            return unionOrder;
        }

        public void setUnionOrder(UnionOrderBean unionOrder) {
            this.unionOrder = unionOrder;
        }
    }

    public static class UnionOrderBean implements Serializable {
        private String subId;
        private String totalPrice;
        private String youhuiPrice;
        private String transFeePrice;
        private String yiFuPrice;
        private String yingFuPrice;
        private boolean isCombinPay;
        private String combinPayTips;

        public String getSubId() {
            return subId;
        }

        public void setSubId(String subId) {
            this.subId = subId;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getYouhuiPrice() {
            return youhuiPrice;
        }

        public void setYouhuiPrice(String youhuiPrice) {
            this.youhuiPrice = youhuiPrice;
        }

        public String getTransFeePrice() {
            return transFeePrice;
        }

        public void setTransFeePrice(String transFeePrice) {
            this.transFeePrice = transFeePrice;
        }

        public String getYiFuPrice() {
            return yiFuPrice;
        }

        public void setYiFuPrice(String yiFuPrice) {
            this.yiFuPrice = yiFuPrice;
        }

        public String getYingFuPrice() {
            return yingFuPrice;
        }

        public void setYingFuPrice(String yingFuPrice) {
            this.yingFuPrice = yingFuPrice;
        }

        public boolean isCombinPay() {
            return isCombinPay;
        }

        public void setCombinPay(boolean isCombinPay) {
            this.isCombinPay = isCombinPay;
        }

        public String getCombinPayTips() {
            return combinPayTips;
        }

        public void setCombinPayTips(String combinPayTips) {
            this.combinPayTips = combinPayTips;
        }
    }

    public static class StreetPickUpInfo implements Serializable {
        private boolean isStreetPickUp;
        private String streetPickUpTitle;
        private String pickUpInfoTip;
        private boolean haveStaff;
        private String tip;
        private String staffName;
        private String staffPhone;

        public boolean isStreetPickUp() {
            return isStreetPickUp;
        }

        public void setStreetPickUp(boolean isStreetPickUp) {
            this.isStreetPickUp = isStreetPickUp;
        }

        public String getStreetPickUpTitle() {
            return streetPickUpTitle;
        }

        public void setStreetPickUpTitle(String streetPickUpTitle) {
            this.streetPickUpTitle = streetPickUpTitle;
        }

        public String getPickUpInfoTip() {
            return pickUpInfoTip;
        }

        public void setPickUpInfoTip(String pickUpInfoTip) {
            this.pickUpInfoTip = pickUpInfoTip;
        }

        public boolean getHaveStaff() {
            return haveStaff;
        }

        public void setHaveStaff(boolean haveStaff) {
            this.haveStaff = haveStaff;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public String getStaffPhone() {
            return staffPhone;
        }

        public void setStaffPhone(String staffPhone) {
            this.staffPhone = staffPhone;
        }
    }

    public static class AfterSaleTipsBean implements Serializable {
        private boolean isShow;
        private String text;
        private String url;

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean isShow) {
            this.isShow = isShow;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class ImServiceInfoBean implements Serializable {
        private String text;
        private String img;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    public static class LinkInfoBean implements Serializable {
        private String text;
        private String url;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class AttachmentBean implements Serializable {
        private int type;
        private String name;
        private String url;
        private List<String> imgList;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }
    }

    public static class OrderCancerReasonsBean implements Serializable {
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

    public static class ServiceContentBean implements Serializable {
        private String title;
        private String description;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    public static class ProductListBean implements Serializable {
        private int ppid;
        private int basketid;
        private String name;
        private String specifications;
        private String image;
        private String price;
        private String priceText;
        private int count;
        private String config;
        private String typeName;
        private String bgStartColor;
        private String bgEndColor;
        private String serviceEndTime;
        private boolean isOld;
        private boolean isHalfBuy;
        private int halfBuyCount;
        private String halfBuyLink;
        private boolean isShowAddBasket;
        private String link;
        private String serviceTitle;
        private String serviceLink;
        private List<String> extraInfo;
        private List<MkcInfoBean> mkcInfo;
        private DiyInfo diyInfo;
        private List<ServiceContentBean> afterSaleWarranty;

        public static class MkcInfoBean implements Serializable {
            private String status;
            private String description;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }

        public static class DiyInfo implements Serializable {
            private String title;
            private String phone;
            private String image;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }

        public int getPpid() {
            return ppid;
        }

        public void setPpid(int ppid) {
            this.ppid = ppid;
        }

        public int getBasketid() {
            return basketid;
        }

        public void setBasketid(int basketid) {
            this.basketid = basketid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPriceText() {
            return priceText;
        }

        public void setPriceText(String priceText) {
            this.priceText = priceText;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getConfig() {
            return config;
        }

        public void setConfig(String config) {
            this.config = config;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getBgStartColor() {
            return bgStartColor;
        }

        public void setBgStartColor(String bgStartColor) {
            this.bgStartColor = bgStartColor;
        }

        public String getBgEndColor() {
            return bgEndColor;
        }

        public void setBgEndColor(String bgEndColor) {
            this.bgEndColor = bgEndColor;
        }

        public String getServiceEndTime() {
            return serviceEndTime;
        }

        public void setServiceEndTime(String serviceEndTime) {
            this.serviceEndTime = serviceEndTime;
        }

        public boolean isOld() {
            return isOld;
        }

        public void setOld(boolean isOld) {
            this.isOld = isOld;
        }

        public boolean isHalfBuy() {
            return isHalfBuy;
        }

        public void setHalfBuy(boolean isHalfBuy) {
            this.isHalfBuy = isHalfBuy;
        }

        public int getHalfBuyCount() {
            return halfBuyCount;
        }

        public void setHalfBuyCount(int halfBuyCount) {
            this.halfBuyCount = halfBuyCount;
        }

        public String getHalfBuyLink() {
            return halfBuyLink;
        }

        public void setHalfBuyLink(String halfBuyLink) {
            this.halfBuyLink = halfBuyLink;
        }

        public boolean isShowAddBasket() {
            return isShowAddBasket;
        }

        public void setShowAddBasket(boolean isShowAddBasket) {
            this.isShowAddBasket = isShowAddBasket;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getServiceTitle() {
            return serviceTitle;
        }

        public void setServiceTitle(String serviceTitle) {
            this.serviceTitle = serviceTitle;
        }

        public String getServiceLink() {
            return serviceLink;
        }

        public void setServiceLink(String serviceLink) {
            this.serviceLink = serviceLink;
        }

        public List<String> getExtraInfo() {
            return extraInfo;
        }

        public void setExtraInfo(List<String> extraInfo) {
            this.extraInfo = extraInfo;
        }

        public List<MkcInfoBean> getMkcInfo() {
            return mkcInfo;
        }

        public void setMkcInfo(List<MkcInfoBean> mkcInfo) {
            this.mkcInfo = mkcInfo;
        }

        public DiyInfo getDiyInfo() {
            return diyInfo;
        }

        public void setDiyInfo(DiyInfo diyInfo) {
            this.diyInfo = diyInfo;
        }

        public List<ServiceContentBean> getAfterSaleWarranty() {
            return afterSaleWarranty;
        }

        public void setAfterSaleWarranty(List<ServiceContentBean> afterSaleWarranty) {
            this.afterSaleWarranty = afterSaleWarranty;
        }
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getTrend() {
        return trend;
    }

    public void setTrend(String trend) {
        this.trend = trend;
    }

    public String getTrendTime() {
        return trendTime;
    }

    public void setTrendTime(String trendTime) {
        this.trendTime = trendTime;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public OrderRecordBean getOrderRecord() {
        return orderRecord;
    }

    public void setOrderRecord(OrderRecordBean orderRecord) {
        this.orderRecord = orderRecord;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfoBean payInfo) {
        this.payInfo = payInfo;
    }

    public EinvoiceBean getEinvoice() {
        return einvoice;
    }

    public void setEinvoice(EinvoiceBean einvoice) {
        this.einvoice = einvoice;
    }

    public UnionInfoBean getUnionInfo() {
        return unionInfo;
    }

    public void setUnionInfo(UnionInfoBean unionInfo) {
        this.unionInfo = unionInfo;
    }

    public StreetPickUpInfo getStreetPickUpInfo() {
        return streetPickUpInfo;
    }

    public void setStreetPickUpInfo(StreetPickUpInfo streetPickUpInfo) {
        this.streetPickUpInfo = streetPickUpInfo;
    }

    public AfterSaleTipsBean getAfterSaleTips() {
        return afterSaleTips;
    }

    public void setAfterSaleTips(AfterSaleTipsBean afterSaleTips) {
        this.afterSaleTips = afterSaleTips;
    }

    public ImServiceInfoBean getImServiceInfo() {
        return imServiceInfo;
    }

    public void setImServiceInfo(ImServiceInfoBean imServiceInfo) {
        this.imServiceInfo = imServiceInfo;
    }

    public List<LinkInfoBean> getLinkInfo() {
        return linkInfo;
    }

    public void setLinkInfo(List<LinkInfoBean> linkInfo) {
        this.linkInfo = linkInfo;
    }

    public List<AttachmentBean> getAttachment() {
        return attachment;
    }

    public void setAttachment(List<AttachmentBean> attachment) {
        this.attachment = attachment;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public List<ButtonsBean> getButtons() {
        return buttons;
    }

    public void setButtons(List<ButtonsBean> buttons) {
        this.buttons = buttons;
    }

    public List<OrderCancerReasonsBean> getOrderCancerReasons() {
        return orderCancerReasons;
    }

    public void setOrderCancerReasons(List<OrderCancerReasonsBean> orderCancerReasons) {
        this.orderCancerReasons = orderCancerReasons;
    }

    public RecommendProductBean getRecommend() {
        return recommend;
    }

    public void setRecommend(RecommendProductBean recommend) {
        this.recommend = recommend;
    }

    /** The order type as a number for the invoice lookup; a type that is not a number gives 0. */
    public int getNumberOrderType(String orderType) {
        try {
            return Integer.parseInt(orderType);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
