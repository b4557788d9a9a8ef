package com.ch999.finance.data;

import java.io.Serializable;
import java.util.List;

/** One month of credit-line authorisation orders (app/quota/authorize/order/list). */
public class CapitalData implements Serializable {
    private String month;
    private List<ItemsBean> items;

    public String getMonth() { return month; }
    public List<ItemsBean> getItems() { return items; }

    /** One authorisation order: what it was for, when, the amount and the operation. */
    public static class ItemsBean implements Serializable {
        private String id;
        private String remark;
        private String time;
        private String amount;
        private String opt;

        public String getId() { return id; }
        public String getRemark() { return remark; }
        public String getTime() { return time; }
        public String getAmount() { return amount; }
        public String getOpt() { return opt; }
    }
}
