package com.ch999.order.model.bean;

import java.util.List;

/** A page of the invoice records (getRecord/v1). */
public class InvoiceHistory {
    private List<InvoiceData> records;

    public List<InvoiceData> getRecords() {
        return records;
    }

    public void setRecords(List<InvoiceData> records) {
        this.records = records;
    }
}
