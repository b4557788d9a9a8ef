package com.ch999.jiujibase.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The coupons of an order: whether the coupon row is shown (display) and usable (enable), and the
 * coupons themselves.
 */
public class CouponBean implements Serializable {
    private boolean display;
    private boolean enable;
    private List<ListBean> list = new ArrayList<>();

    public boolean isDisplay() { return display; }
    public void setDisplay(boolean display) { this.display = display; }
    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public List<ListBean> getList() { return list; }
    public void setList(List<ListBean> list) { this.list = list; }

    public static class ListBean implements Serializable {
        private String code = "";
        /** Face value, as the server formats it. */
        private String price = "";
        /** The spending threshold, e.g. "满100可用". */
        private String limitPriceStr = "";
        private TypeBean type = new TypeBean();
        private ColorBean youHuiMaColorV1 = new ColorBean();
        /** Usage limits; the last one is the validity period. */
        private List<String> limit = new ArrayList<>();
        private boolean enable;
        /** Why a coupon can't be used. */
        private String disableInfo = "";
        /** Selected for the order. */
        private boolean use;

        public String getCode() { return code; }
        public void setCode(String code) { this.code = code; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public String getLimitPriceStr() { return limitPriceStr; }
        public void setLimitPriceStr(String limitPriceStr) { this.limitPriceStr = limitPriceStr; }
        public TypeBean getType() { return type; }
        public void setType(TypeBean type) { this.type = type; }
        public ColorBean getYouHuiMaColorV1() { return youHuiMaColorV1; }
        public void setYouHuiMaColorV1(ColorBean youHuiMaColorV1) { this.youHuiMaColorV1 = youHuiMaColorV1; }
        public List<String> getLimit() { return limit; }
        public void setLimit(List<String> limit) { this.limit = limit; }
        public boolean isEnable() { return enable; }
        public void setEnable(boolean enable) { this.enable = enable; }
        public String getDisableInfo() { return disableInfo; }
        public void setDisableInfo(String disableInfo) { this.disableInfo = disableInfo; }
        public boolean isUse() { return use; }
        public void setUse(boolean use) { this.use = use; }
    }

    public static class TypeBean implements Serializable {
        private String name = "";
        private String largeName = "";

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getLargeName() { return largeName; }
        public void setLargeName(String largeName) { this.largeName = largeName; }
    }

    /** Card colours as "#RRGGBB" strings. */
    public static class ColorBean implements Serializable {
        private String cardUpColor = "";
        private String cardDownColor = "";
        private String borderLineColor = "";
        private String labelColor = "";
        private String subLabelColor = "";

        public String getCardUpColor() { return cardUpColor; }
        public void setCardUpColor(String cardUpColor) { this.cardUpColor = cardUpColor; }
        public String getCardDownColor() { return cardDownColor; }
        public void setCardDownColor(String cardDownColor) { this.cardDownColor = cardDownColor; }
        public String getBorderLineColor() { return borderLineColor; }
        public void setBorderLineColor(String borderLineColor) { this.borderLineColor = borderLineColor; }
        public String getLabelColor() { return labelColor; }
        public void setLabelColor(String labelColor) { this.labelColor = labelColor; }
        public String getSubLabelColor() { return subLabelColor; }
        public void setSubLabelColor(String subLabelColor) { this.subLabelColor = subLabelColor; }
    }
}
