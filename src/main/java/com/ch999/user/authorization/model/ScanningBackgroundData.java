package com.ch999.user.authorization.model;

import java.util.List;

/**
 * Texts of the PC-login approval page: title, head text, picture, explanation and its buttons
 * (the first approves, the second cancels).
 */
public class ScanningBackgroundData {
    private String title;
    private String headContent;
    private String imagePath;
    private String explain;
    private List<BtnsBean> btns;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getHeadContent() { return headContent; }
    public void setHeadContent(String headContent) { this.headContent = headContent; }
    public String getImagePath() { return imagePath; }
    public void setImagePath(String imagePath) { this.imagePath = imagePath; }
    public String getExplain() { return explain; }
    public void setExplain(String explain) { this.explain = explain; }
    public List<BtnsBean> getBtns() { return btns; }
    public void setBtns(List<BtnsBean> btns) { this.btns = btns; }

    public static class BtnsBean {
        private String text;

        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
    }
}
