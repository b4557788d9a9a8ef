package com.ch999.topic.model;

import java.io.Serializable;
import java.util.List;

public class TopicCommData implements Serializable {


    public static class CommentEntity implements Serializable {
        private String comment;

        public String getComment() { return comment; }
        public void setComment(String comment) { this.comment = comment; }
    }
}
