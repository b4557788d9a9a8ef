package com.ch999.topic.model;

import java.io.Serializable;
import java.util.List;

/** A page of a store's reviews (area/shopPicComments/v2); the field names are this build's guess. */
public class ShopPicCommentsBean implements Serializable {
    private List<CommentBean> list;

    public List<CommentBean> getList() { return list; }
    public void setList(List<CommentBean> list) { this.list = list; }

    public static class CommentBean implements Serializable {
        private String userName;
        private String time;
        private String content;

        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }
        public String getTime() { return time; }
        public void setTime(String time) { this.time = time; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
    }
}
