package com.ch999.finance.data;

import java.io.Serializable;

/** One payment made on the credit account (installmentOrder/paymentRecords). */
public class PaymentRecordEntity implements Serializable {
    private String amount;
    private String time;
    private String payWay;

    public String getAmount() { return amount; }
    public String getTime() { return time; }
    public String getPayWay() { return payWay; }
}
