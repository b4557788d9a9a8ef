package com.ch999.user.model;

import com.ch999.jiujibase.data.HintTag;

import java.util.List;

/**
 * One page of the favourites (user/getMyCollectionByUserId/v1) or the browsing history
 * (member/browsingHistory/v3). An empty list comes with name and linkUrl: the text and target of
 * the empty page's link.
 */
public class CollectionsOrHistoriesData {
    private int current;
    private int pages;
    private String name;
    private String linkUrl;
    private List<RecordsBean> records;

    public int getCurrent() { return current; }
    public void setCurrent(int current) { this.current = current; }
    public int getPages() { return pages; }
    public void setPages(int pages) { this.pages = pages; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLinkUrl() { return linkUrl; }
    public void setLinkUrl(String linkUrl) { this.linkUrl = linkUrl; }
    public List<RecordsBean> getRecords() { return records; }
    public void setRecords(List<RecordsBean> records) { this.records = records; }

    /**
     * One product. id is the favourite's or the history entry's id (what deleting takes);
     * type 3 is a rental product, which goes to the rent cart.
     */
    public static class RecordsBean {
        private String id;
        private int productId;
        private int type;
        private String productName;
        private String imagePath;
        private String price;
        private String date;
        private String status;
        private boolean loseEfficacy;
        private String link;
        private List<HintTag> hintTags;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public int getProductId() { return productId; }
        public void setProductId(int productId) { this.productId = productId; }
        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public String getProductName() { return productName; }
        public void setProductName(String productName) { this.productName = productName; }
        public String getImagePath() { return imagePath; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }
        public String getPrice() { return price; }
        public void setPrice(String price) { this.price = price; }
        public String getDate() { return date; }
        public void setDate(String date) { this.date = date; }
        public String getStatus() { return status; }
        public void setStatus(String status) { this.status = status; }
        public boolean isLoseEfficacy() { return loseEfficacy; }
        public void setLoseEfficacy(boolean loseEfficacy) { this.loseEfficacy = loseEfficacy; }
        public String getLink() { return link; }
        public void setLink(String link) { this.link = link; }
        public List<HintTag> getHintTags() { return hintTags; }
        public void setHintTags(List<HintTag> hintTags) { this.hintTags = hintTags; }
    }
}
