package com.ch999.order.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The comment on one product of the order: stars, text, suggested phrases (tags) and the photos or
 * video (files); evaluateAddScore is the points the comment earns.
 */
public class ProductCommentBean {
    private int ppid;
    private String productName = "";
    private String imagePath = "";
    private int score;
    private String content = "";
    private ArrayList<ForecastTagData> tags = new ArrayList<>();
    private List<PicSelectEvaluateBean> files = new ArrayList<>();
    private int evaluateAddScore;

    public int getPpid() {
        return ppid;
    }

    public void setPpid(int ppid) {
        this.ppid = ppid;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<ForecastTagData> getTags() {
        return tags;
    }

    public void setTags(ArrayList<ForecastTagData> tags) {
        this.tags = tags;
    }

    public List<PicSelectEvaluateBean> getFiles() {
        return files;
    }

    public void setFiles(List<PicSelectEvaluateBean> files) {
        this.files = files;
    }

    public int getEvaluateAddScore() {
        return evaluateAddScore;
    }

    public void setEvaluateAddScore(int evaluateAddScore) {
        this.evaluateAddScore = evaluateAddScore;
    }
}
