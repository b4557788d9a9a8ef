package com.ch999.product.data;

import com.ch999.jiujibase.data.HintTag;

/** Per-product prices of nc/products/getSpecialPrice for the listed ppids. */
public class SpaciaPriceEntity {
    private String ppid = "";
    private String img;
    private String areaPrice = "";
    private String specialPrice = "";
    private boolean isSetSpecial;
    private String limitBuyPrice = "";
    private String memberPrice = "";
    private String limitBuyText = "";
    private String marketPrice = "";
    private String mainImageMark = "";
    private DetailNoCacheEntity.MemberDiscountTagBean memberDiscountTag;
    private HintTag tradeIn;

    public String getPpid() { return ppid; }
    /** The special-price tag picture. */
    public String getImg() { return img; }
    public String getAreaPrice() { return areaPrice; }
    public String getSpecialPrice() { return specialPrice; }
    public boolean isIsSetSpecial() { return isSetSpecial; }
    public String getLimitBuyPrice() { return limitBuyPrice; }
    public String getMemberPrice() { return memberPrice; }
    public String getLimitBuyText() { return limitBuyText; }
    public String getMarketPrice() { return marketPrice; }
    public String getMainImageMark() { return mainImageMark; }
    public DetailNoCacheEntity.MemberDiscountTagBean getMemberDiscountTag() { return memberDiscountTag; }
    public HintTag getTradeIn() { return tradeIn; }

    /** True when a special price above 0 is given. */
    public boolean checkIsSpecialPrice() {
        return com.ch999.jiujibase.util.PriceUtils.parsePrice(specialPrice) > 0;
    }
}
