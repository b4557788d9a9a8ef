package com.ch999.finance.data;

import java.io.Serializable;
import java.util.List;

/** The purchases repaid in a month (installmentOrder/consumeRecords/detail): their total and each one. */
public class ConsumePaymentEntity implements Serializable {
    private String amount;
    private List<ConsumeRecordEntity> items;

    public String getAmount() { return amount; }
    public List<ConsumeRecordEntity> getItems() { return items; }
}
