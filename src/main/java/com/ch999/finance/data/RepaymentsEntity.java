package com.ch999.finance.data;

import java.io.Serializable;
import java.util.List;

/** The repayment records (installment/user/v2/repayments), grouped by month. */
public class RepaymentsEntity implements Serializable {
    private List<RepaymentsBean> repayments;

    public List<RepaymentsBean> getRepayments() { return repayments; }

    public static class RepaymentsBean implements Serializable {
        private String month;
        private List<ItemBean> item;

        public String getMonth() { return month; }
        public List<ItemBean> getItem() { return item; }

        /** One repayment: its kind, amount, time, the way it was paid and the year and month it repaid. */
        public static class ItemBean implements Serializable {
            private String payType;
            private String amount;
            private String time;
            private String payWay;
            private String repaymentDateY;
            private String repaymentDateM;

            public String getPayType() { return payType; }
            public String getAmount() { return amount; }
            public String getTime() { return time; }
            public String getPayWay() { return payWay; }
            public String getRepaymentDateY() { return repaymentDateY; }
            public String getRepaymentDateM() { return repaymentDateM; }
        }
    }
}
