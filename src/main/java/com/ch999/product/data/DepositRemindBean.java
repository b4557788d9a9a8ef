package com.ch999.product.data;

/** The deposit-remind record querecord/addDepositRemind returns. */
public class DepositRemindBean {
    private String title;
    private String info;
    private String btn;

    public String getTitle() { return title; }
    public String getInfo() { return info; }
    /** The text of the result dialog's button. */
    public String getBtn() { return btn; }
}
