package com.ch999.finance.data;

import java.io.Serializable;

/** Credit home data (installmentOrder/getIndexData): the credit line and what is due. */
public class PririlixStageEntity implements Serializable {
    /** Total credit line. */
    private String quota;
    /** Credit still available. */
    private String availableQuota;
    /** Amount due this month. */
    private String currentBill;
    /** Day of the month the bill is due. */
    private String repaymentDay;

    public String getQuota() { return quota; }
    public String getAvailableQuota() { return availableQuota; }
    public String getCurrentBill() { return currentBill; }
    public String getRepaymentDay() { return repaymentDay; }
}
