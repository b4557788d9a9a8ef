package com.ch999.imjiuji.realm.object;

/**
 * A chat user's profile; username is the user's IM id.
 */
public class IMUserInfo {
    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
