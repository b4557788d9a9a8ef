package com.ch999.product.data;

import java.util.ArrayList;

/** Answer of search/hotAndHistorySearch: the user's history, keyword shortcuts and the box's hint. */
public class SearchHostoryEntity {
    private ArrayList<String> history;
    private ArrayList<UrlSearchesBean> urlSearches;
    private String searchKeyword;

    public ArrayList<String> getHistory() { return history; }
    public ArrayList<UrlSearchesBean> getUrlSearches() { return urlSearches; }
    public String getSearchKeyword() { return searchKeyword; }

    /** A keyword (or comma-separated keywords) that opens appUrl instead of the result list. */
    public static class UrlSearchesBean {
        private String keyword;
        private String appUrl;

        public String getKeyword() { return keyword; }
        public String getAppUrl() { return appUrl; }
    }
}
