package com.ch999.topic.model;

import java.io.Serializable;
import java.util.List;

/** A page of topics (act=GetTopicList); the field names are this build's guess. */
public class TopicUnusualToCampData implements Serializable {
    private List<TopicBean> list;

    public List<TopicBean> getList() { return list; }
    public void setList(List<TopicBean> list) { this.list = list; }

    public static class TopicBean implements Serializable {
        private String id;
        private String title;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
    }
}
