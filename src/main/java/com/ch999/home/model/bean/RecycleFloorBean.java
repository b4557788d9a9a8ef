package com.ch999.home.model.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 回收楼层：快捷回收（rankVO / tradeIn）与回收机型列表（recycleVO）
 */
public class RecycleFloorBean {

    public static List<RankVOBean> getRecycleTradeIn(JSONArray array) {
        if (array == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(array.toString(), new TypeToken<List<RankVOBean>>() {
        }.getType());
    }

    public static List<RecycleVOBean> getRecycleList(JSONArray array) {
        if (array == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(array.toString(), new TypeToken<List<RecycleVOBean>>() {
        }.getType());
    }

    public static RankVOBean getFloorRecycleTradeIn(JSONObject json) {
        return json == null ? null : new Gson().fromJson(json.toString(), RankVOBean.class);
    }

    public static RecycleVOBean getFloorRecycleList(JSONObject json) {
        return json == null ? null : new Gson().fromJson(json.toString(), RecycleVOBean.class);
    }

    public static class RankVOBean {
        private String title;
        private TradeInBean tradeIn;

        public String getTitle() {
            return title;
        }

        public TradeInBean getTradeIn() {
            return tradeIn;
        }

        /** 回收坑位：机型、估价与去处 */
        public static class TradeInBean {
            private String ppid;
            private String productName;
            private String imagePath;
            private String price;
            private String link;

            public String getPpid() {
                return ppid;
            }

            public String getProductName() {
                return productName;
            }

            public String getImagePath() {
                return imagePath;
            }

            public String getPrice() {
                return price;
            }

            public String getLink() {
                return link;
            }
        }
    }

    public static class RecycleVOBean {
        private String title;
        private List<CommonProductBean> list;

        public String getTitle() {
            return title;
        }

        public List<CommonProductBean> getList() {
            return list;
        }
    }
}
