package com.ch999.finance.data;

import java.io.Serializable;

/** One payment made on the credit account (installmentOrder/paymentRecords) and the year and month it repaid. */
public class PaymentRecordEntity implements Serializable {
    private String amount;
    private String time;
    private String payWay;
    private String repaymentDateY;
    private String repaymentDateM;

    public String getAmount() { return amount; }
    public String getTime() { return time; }
    public String getPayWay() { return payWay; }
    public String getRepaymentDateY() { return repaymentDateY; }
    public String getRepaymentDateM() { return repaymentDateM; }
}
