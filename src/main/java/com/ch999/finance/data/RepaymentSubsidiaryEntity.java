package com.ch999.finance.data;

import java.io.Serializable;

/** One installment a month's repayments covered (installmentOrder/paymentRecords/detail/item). */
public class RepaymentSubsidiaryEntity implements Serializable {
    private String title;
    private String amount;

    public String getTitle() { return title; }
    public String getAmount() { return amount; }
}
