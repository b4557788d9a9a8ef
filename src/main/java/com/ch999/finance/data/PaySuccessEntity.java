package com.ch999.finance.data;

import java.io.Serializable;

/** A repayment to be confirmed by SMS (cutpay/payInfo/addAheadPayInfo, addActivePayInfo): its amount. */
public class PaySuccessEntity implements Serializable {
    private String amount;

    public String getAmount() { return amount; }
}
