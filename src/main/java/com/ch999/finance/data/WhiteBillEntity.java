package com.ch999.finance.data;

import java.io.Serializable;

/** One installment order (installmentOrder/list): its id, what was bought and what is left to pay. */
public class WhiteBillEntity implements Serializable {
    private String orderId;
    private String title;
    private String amount;

    public String getOrderId() { return orderId; }
    public String getTitle() { return title; }
    public String getAmount() { return amount; }
}
