package com.ch999.finance.data;

import java.io.Serializable;

/** A bound bank card (installmentUserBank/userBank/list). */
public class BankCardEntity implements Serializable {
    private String id;
    private String bankName;
    private String bankNo;
    private boolean isDefault;

    public String getId() { return id; }
    public String getBankName() { return bankName; }
    public String getBankNo() { return bankNo; }
    public boolean isDefault() { return isDefault; }
}
