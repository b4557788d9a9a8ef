package com.ch999.finance.data;

import java.io.Serializable;

/** The detail of one authorisation order (app/quota/authorize/order/list/detail). */
public class CapitalDetailData implements Serializable {
    private String orderId;
    private String amount;
    private String status;
    private String time;
    private String remark;

    public String getOrderId() { return orderId; }
    public String getAmount() { return amount; }
    public String getStatus() { return status; }
    public String getTime() { return time; }
    public String getRemark() { return remark; }
}
