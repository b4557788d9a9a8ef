package com.ch999.finance.data;

import java.io.Serializable;

/** One credit purchase (installmentOrder/consumeRecords). */
public class ConsumeRecordEntity implements Serializable {
    private String title;
    private String amount;
    private String time;

    public String getTitle() { return title; }
    public String getAmount() { return amount; }
    public String getTime() { return time; }
}
