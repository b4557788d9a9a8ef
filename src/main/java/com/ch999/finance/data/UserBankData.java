package com.ch999.finance.data;

import java.io.Serializable;

/** The bank a card is bound at (bank/getBankInfo): its id and name. */
public class UserBankData implements Serializable {
    private String bankId;
    private String bankName;

    public String getBankId() { return bankId; }
    public String getBankName() { return bankName; }
}
