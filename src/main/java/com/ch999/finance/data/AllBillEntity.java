package com.ch999.finance.data;

import java.io.Serializable;

/** One unpaid installment (installmentOrder/getAllWaitPay): its id, what it is for, the amount and the day it is due. */
public class AllBillEntity implements Serializable {
    private String id;
    private String title;
    private String amount;
    private String repaymentDate;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getAmount() { return amount; }
    public String getRepaymentDate() { return repaymentDate; }
}
