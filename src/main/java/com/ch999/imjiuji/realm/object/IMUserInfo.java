package com.ch999.imjiuji.realm.object;

/**
 * A chat user's profile. Its fields come with the chat module; IMHttpApi names it only as a
 * response type.
 */
public class IMUserInfo {
}
