package com.ch999.finance.data;

import java.io.Serializable;

/** An installment order (installmentOrder/detail): what was bought, its amount and the installments paid. */
public class PaymentDetailEntity implements Serializable {
    private String title;
    private String amount;
    private String periods;

    public String getTitle() { return title; }
    public String getAmount() { return amount; }
    public String getPeriods() { return periods; }
}
