package com.ch999.jiujibase.data;

import java.io.Serializable;

/** The signed-in user's profile summary, also kept in UserInfoCache. */
public class BaseUserInfoData implements Serializable {
    private String userName;
    private String avatar;
    private String mobile;
    private int level;
    private int unreadCount;
    private int cartCount;
    private String freePhone;
    private boolean addressSwitch;
    private boolean addCode;
    private boolean consultingCustomerService;

    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public int getUnreadCount() { return unreadCount; }
    public void setUnreadCount(int unreadCount) { this.unreadCount = unreadCount; }
    public int getCartCount() { return cartCount; }
    public void setCartCount(int cartCount) { this.cartCount = cartCount; }
    public String getFreePhone() { return freePhone; }
    public void setFreePhone(String freePhone) { this.freePhone = freePhone; }
    public boolean getAddressSwitch() { return addressSwitch; }
    public void setAddressSwitch(boolean addressSwitch) { this.addressSwitch = addressSwitch; }
    public boolean isAddCode() { return addCode; }
    public void setAddCode(boolean addCode) { this.addCode = addCode; }
    public boolean isConsultingCustomerService() { return consultingCustomerService; }
    public void setConsultingCustomerService(boolean consultingCustomerService) { this.consultingCustomerService = consultingCustomerService; }

    /** The birthday greeting window offered to the user. */
    public static class BirthdayDialog implements Serializable {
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
