package com.ch999.finance.data;

import java.io.Serializable;

/** The credit application form as saved (installment/user/v2/userCreditInfo): the area with its codes and the address. */
public class UserCreditInfoEntity implements Serializable {
    private String area;
    private String address;
    private String areaProvenceCode;
    private String areaCityCode;
    private String areaCountyCode;

    public String getArea() { return area; }
    public String getAddress() { return address; }
    public String getAreaProvenceCode() { return areaProvenceCode; }
    public String getAreaCityCode() { return areaCityCode; }
    public String getAreaCountyCode() { return areaCountyCode; }
}
