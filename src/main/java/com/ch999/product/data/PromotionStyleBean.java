package com.ch999.product.data;

/**
 * One row of the promotion sheet: its style (one of PromotionDialogListAdapter's STYLE_* view types)
 * and the bean it shows (a ProCityDetailEntity.PromotionsBean, or a PromotionCouponBean for coupons).
 */
public class PromotionStyleBean {
    private final int style;
    private final Object object;

    public PromotionStyleBean(int style, Object object) {
        this.style = style;
        this.object = object;
    }

    public int getStyle() { return style; }
    public Object getObject() { return object; }
}
