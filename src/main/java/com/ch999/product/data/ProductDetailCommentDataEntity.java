package com.ch999.product.data;

import java.util.List;

/** A page of a product's reviews (nc/products/proComments) with the review tags. */
public class ProductDetailCommentDataEntity {
    private int currentPage;
    private int totalPage;
    private List<CommentBean> list;
    private List<ProductCommentTagBean> tags;

    public int getCurrentPage() { return currentPage; }
    public int getTotalPage() { return totalPage; }
    public List<CommentBean> getList() { return list; }
    public List<ProductCommentTagBean> getTags() { return tags; }

    public static class CommentBean {
        private String id;
        private String userName;
        private String content;

        public String getId() { return id; }
        public String getUserName() { return userName; }
        public String getContent() { return content; }
    }

    /** A tag to filter the reviews by, with how many reviews carry it. */
    public static class ProductCommentTagBean {
        private String content;
        private int num;
        private boolean selected;

        public String getContent() { return content; }
        public int getNum() { return num; }
        public boolean getSelected() { return selected; }
        public void setSelected(boolean selected) { this.selected = selected; }
    }
}
