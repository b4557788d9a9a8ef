package com.ch999.finance.data;

import java.io.Serializable;

/** The repayments of a month (installmentOrder/paymentRecords/detail): the amount, how and when. */
public class RepaymentDetailEntity implements Serializable {
    private String amount;
    private String payWay;
    private String time;

    public String getAmount() { return amount; }
    public String getPayWay() { return payWay; }
    public String getTime() { return time; }
}
