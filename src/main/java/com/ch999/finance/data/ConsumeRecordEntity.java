package com.ch999.finance.data;

import java.io.Serializable;

/** One credit purchase (installmentOrder/consumeRecords) and the year and month it is repaid in. */
public class ConsumeRecordEntity implements Serializable {
    private String title;
    private String amount;
    private String time;
    private String repaymentDateY;
    private String repaymentDateM;

    public String getTitle() { return title; }
    public String getAmount() { return amount; }
    public String getTime() { return time; }
    public String getRepaymentDateY() { return repaymentDateY; }
    public String getRepaymentDateM() { return repaymentDateM; }
}
