package com.ch999.product.data;

import java.util.ArrayList;

/** The filters of a product search besides keyword, category and page. */
public class ProSearchFilterBean {
    private String ppid;
    private ArrayList<String> hspid = new ArrayList<>();
    private String cityId;
    private String stockId;
    private int inStock;
    private String searchType = "1";

    public String getPpid() { return ppid; }
    public void setPpid(String ppid) { this.ppid = ppid; }
    public ArrayList<String> getHspid() { return hspid; }
    public String getCityId() { return cityId; }
    public void setCityId(String cityId) { this.cityId = cityId; }
    public String getStockId() { return stockId; }
    public int getInStock() { return inStock; }
    public String getSearchType() { return searchType; }
    public void setSearchType(String searchType) { this.searchType = searchType; }
}
