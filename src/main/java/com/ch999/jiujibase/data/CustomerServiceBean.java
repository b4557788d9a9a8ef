package com.ch999.jiujibase.data;

/** One staff member offering customer service (WeChat mini program page or link). */
public class CustomerServiceBean {
    private String userId;
    private String username;
    private String avatar;
    private String avgScore;
    private String serviceNum;
    private String miniPath;
    private String link;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getAvgScore() { return avgScore; }
    public void setAvgScore(String avgScore) { this.avgScore = avgScore; }
    public String getServiceNum() { return serviceNum; }
    public void setServiceNum(String serviceNum) { this.serviceNum = serviceNum; }
    public String getMiniPath() { return miniPath; }
    public void setMiniPath(String miniPath) { this.miniPath = miniPath; }
    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
}
