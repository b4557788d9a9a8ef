package com.ch999.product.data;

/** Answer of nc/products/getDetailNotCache: the parts of a product's detail that change by user and city. */
public class DetailNoCacheEntity {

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
