package com.ch999.finance.data;

import java.io.Serializable;
import java.util.List;

/**
 * The credit privileges answer (installment/user/v2/creditPrivilege). The presenter parses the
 * whole response, so the privileges are its data.
 */
public class CreditPrivilegesData implements Serializable {
    private List<PrivilegeBean> data;

    public List<PrivilegeBean> getData() { return data; }

    /** One privilege: its name and what it gives. */
    public static class PrivilegeBean implements Serializable {
        private String name;
        private String description;

        public String getName() { return name; }
        public String getDescription() { return description; }
    }
}
