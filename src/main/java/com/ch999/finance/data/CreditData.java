package com.ch999.finance.data;

import java.io.Serializable;

/** The answer of a credit certification (installment/user/v2/certification): its status as text. */
public class CreditData implements Serializable {
    private String status;

    public String getStatus() { return status; }
}
