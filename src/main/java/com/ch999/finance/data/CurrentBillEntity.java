package com.ch999.finance.data;

import java.io.Serializable;
import java.util.List;

/** The bill of a month (installmentOrder/getMonthWatiPay): what is due and its installments. */
public class CurrentBillEntity implements Serializable {
    private String amount;
    private List<AllBillEntity> bills;

    public String getAmount() { return amount; }
    public List<AllBillEntity> getBills() { return bills; }
}
