package com.ch999.product.data;

/** A history keyword as the search page shows it, with or without its delete mark. */
public class SearchHistoryShowBean {
    private String text;
    private boolean showDelete;

    public SearchHistoryShowBean(String text, boolean showDelete) {
        this.text = text;
        this.showDelete = showDelete;
    }

    public String getText() { return text; }
    public boolean isShowDelete() { return showDelete; }
    public void setShowDelete(boolean showDelete) { this.showDelete = showDelete; }
}
