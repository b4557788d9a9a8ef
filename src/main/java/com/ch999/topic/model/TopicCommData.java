package com.ch999.topic.model;

import java.io.Serializable;
import java.util.List;

/** A topic with its comments (act=GetTopicAndComment); the field names are this build's guess. */
public class TopicCommData implements Serializable {
    private String title;
    private String content;
    private List<CommentEntity> comments;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public List<CommentEntity> getComments() { return comments; }
    public void setComments(List<CommentEntity> comments) { this.comments = comments; }

    public static class CommentEntity implements Serializable {
        private String id;
        private String usernike;
        private String comment;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getUsernike() { return usernike; }
        public void setUsernike(String usernike) { this.usernike = usernike; }
        public String getComment() { return comment; }
        public void setComment(String comment) { this.comment = comment; }
    }
}
