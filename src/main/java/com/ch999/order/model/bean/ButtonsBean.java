package com.ch999.order.model.bean;

import com.ch999.jiujibase.model.DialogBean;
import java.io.Serializable;
import java.util.List;

public class ButtonsBean implements Serializable {
    private String text;
    private String action;
    private String url;
    private String fontColor;
    private String boardColor;
    private boolean isInvoiceApply;
    private ActionParamsBean actionParams;

    public static class ActionParamsBean implements Serializable {
        private String type;
        private String orderId;
        private String imei;
        private String code;
        private String commentType;
        private String repairType;
        private String basketId;
        private boolean isDialogFlag;
        private DialogBean dialog;
        private String link;
        private String title;
        private String desc;
        private String path;
        private String imgUrl;
        private String label;
        private String subLabel;
        private String setupParams;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCommentType() {
            return commentType;
        }

        public void setCommentType(String commentType) {
            this.commentType = commentType;
        }

        public String getRepairType() {
            return repairType;
        }

        public void setRepairType(String repairType) {
            this.repairType = repairType;
        }

        public String getBasketId() {
            return basketId;
        }

        public void setBasketId(String basketId) {
            this.basketId = basketId;
        }

        public boolean isDialogFlag() {
            return isDialogFlag;
        }

        public void setDialogFlag(boolean isDialogFlag) {
            this.isDialogFlag = isDialogFlag;
        }

        public DialogBean getDialog() {
            return dialog;
        }

        public void setDialog(DialogBean dialog) {
            this.dialog = dialog;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getSubLabel() {
            return subLabel;
        }

        public void setSubLabel(String subLabel) {
            this.subLabel = subLabel;
        }

        public String getSetupParams() {
            return setupParams;
        }

        public void setSetupParams(String setupParams) {
            this.setupParams = setupParams;
        }
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public String getBoardColor() {
        return boardColor;
    }

    public void setBoardColor(String boardColor) {
        this.boardColor = boardColor;
    }

    public boolean isInvoiceApply() {
        return isInvoiceApply;
    }

    public void setInvoiceApply(boolean isInvoiceApply) {
        this.isInvoiceApply = isInvoiceApply;
    }

    public ActionParamsBean getActionParams() {
        return actionParams;
    }

    public void setActionParams(ActionParamsBean actionParams) {
        this.actionParams = actionParams;
    }

    /** The order a button acts on: id, trade date, business (order type), delivery type and cancel reasons. */
    public static class OrderExtraData {
        private String orderId;
        private String tradeDate;
        private String business;
        private int deliveryType;
        private List<NewOrderData.OrderCancerReasonsBean> orderCancerReasons;

        public OrderExtraData(String orderId, String tradeDate, String business, int deliveryType) {
            this.orderId = orderId;
            this.tradeDate = tradeDate;
            this.business = business;
            this.deliveryType = deliveryType;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getTradeDate() {
            return tradeDate;
        }

        public String getBusiness() {
            return business;
        }

        public int getDeliveryType() {
            return deliveryType;
        }

        public List<NewOrderData.OrderCancerReasonsBean> getOrderCancerReasons() {
            return orderCancerReasons;
        }

        public void setOrderCancerReasons(List<NewOrderData.OrderCancerReasonsBean> orderCancerReasons) {
            this.orderCancerReasons = orderCancerReasons;
        }
    }
}
