package com.ch999.product.data;

/** A keyword the user searched, kept on the device with the time it was searched (ms as text). */
public class ProductSearchHistoryEntity {
    private String searchKey;
    private String searchTime;

    public ProductSearchHistoryEntity() {
    }

    public ProductSearchHistoryEntity(String searchKey) {
        this.searchKey = searchKey;
        this.searchTime = String.valueOf(System.currentTimeMillis());
    }

    public String getSearchKey() { return searchKey; }
    public void setSearchKey(String searchKey) { this.searchKey = searchKey; }
    public String getSearchTime() { return searchTime; }
    public void setSearchTime(String searchTime) { this.searchTime = searchTime; }
}
