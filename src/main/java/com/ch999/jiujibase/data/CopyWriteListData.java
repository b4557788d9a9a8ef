package com.ch999.jiujibase.data;

import java.util.List;

/**
 * Page copy from pageContent/query/list/v1: groups of items (title, text, link) that a page shows.
 */
public class CopyWriteListData {
    private List<ItemsBeanX> items;

    public List<ItemsBeanX> getItems() { return items; }
    public void setItems(List<ItemsBeanX> items) { this.items = items; }

    public static class ItemsBeanX {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() { return items; }
        public void setItems(List<ItemsBean> items) { this.items = items; }

        public static class ItemsBean {
            private String title;
            private String content;
            private String link;

            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
            public String getContent() { return content; }
            public void setContent(String content) { this.content = content; }
            public String getLink() { return link; }
            public void setLink(String link) { this.link = link; }
        }
    }
}
