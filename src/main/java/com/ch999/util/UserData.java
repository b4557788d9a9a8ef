package com.ch999.util;

import java.io.Serializable;

/**
 * The account last signed in on this device, offered again on the login page.
 */
public class UserData implements Serializable {
    private String mobile;
    private String nickName;
    private String avatar;

    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
}
