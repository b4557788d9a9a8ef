package com.ch999.product.data;

/** The answer of the demo-phone check (MoblieMockupVerification): the phone's goods number and ppid. */
public class ShowPlayVerifyBean {
    private String goodsNb;
    private String ppid;
    private boolean newVersion;

    public String getGoodsNb() { return goodsNb; }
    public void setGoodsNb(String goodsNb) { this.goodsNb = goodsNb; }
    public String getPpid() { return ppid; }
    public void setPpid(String ppid) { this.ppid = ppid; }
    public boolean isNewVersion() { return newVersion; }
    public void setNewVersion(boolean newVersion) { this.newVersion = newVersion; }
}
