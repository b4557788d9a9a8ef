package com.ch999.jiujibase.data;

import java.util.List;

/** A store's customer-service staff with the store's comment text. */
public class StoreCustomerService {
    private String comment;
    private List<CustomerServiceBean> data;

    public String getComment() { return comment; }
    public void setComment(String comment) { this.comment = comment; }
    public List<CustomerServiceBean> getData() { return data; }
    public void setData(List<CustomerServiceBean> data) { this.data = data; }
}
