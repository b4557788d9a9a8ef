package com.ch999.imjiuji.realm.object;

/**
 * A product card sent in chat. Its fields come with the chat module; IMHttpApi names it only as a
 * response type.
 */
public class IMProductDataBean {
}
