package com.ch999.util;

import java.io.Serializable;

/**
 * A sign-in answer (login, register, third-party bind): the envelope and the signed-in user.
 */
public class NewUserData implements Serializable {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String userId;
        private String signTicket;
        private String authorization;
        private String nickName;
        private String userName;
        private String userFace;
        private String mobile;

        public String getUserId() { return userId; }
        public void setUserId(String userId) { this.userId = userId; }
        public String getSignTicket() { return signTicket; }
        public void setSignTicket(String signTicket) { this.signTicket = signTicket; }
        public String getAuthorization() { return authorization; }
        public void setAuthorization(String authorization) { this.authorization = authorization; }
        public String getNickName() { return nickName; }
        public void setNickName(String nickName) { this.nickName = nickName; }
        public String getUserName() { return userName; }
        public void setUserName(String userName) { this.userName = userName; }
        public String getUserFace() { return userFace; }
        public void setUserFace(String userFace) { this.userFace = userFace; }
        public String getMobile() { return mobile; }
        public void setMobile(String mobile) { this.mobile = mobile; }
    }
}
