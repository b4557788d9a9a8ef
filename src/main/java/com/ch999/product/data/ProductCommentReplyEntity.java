package com.ch999.product.data;

import java.util.List;

/** A review with its replies (reviews/getByReviewId). */
public class ProductCommentReplyEntity {
    private ReviewReplyBean reviewReply;

    public ReviewReplyBean getReviewReply() { return reviewReply; }

    public static class ReviewReplyBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        /** One reply. */
        public static class ListBean {
            private String id;
            private String content;

            public String getId() { return id; }
            public String getContent() { return content; }
        }
    }
}
