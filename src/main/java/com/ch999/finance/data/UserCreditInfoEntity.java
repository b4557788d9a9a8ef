package com.ch999.finance.data;

import java.io.Serializable;

/** The credit application form as saved (installment/user/v2/userCreditInfo). */
public class UserCreditInfoEntity implements Serializable {
    private String trueName;
    private String idCard;
    private String companyName;
    private String area;
    private String address;

    public String getTrueName() { return trueName; }
    public String getIdCard() { return idCard; }
    public String getCompanyName() { return companyName; }
    public String getArea() { return area; }
    public String getAddress() { return address; }
}
