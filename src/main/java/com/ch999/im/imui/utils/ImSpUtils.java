package com.ch999.im.imui.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * Values the chat module keeps (e.g. "currentUid", the signed-in chat user).
 */
public class ImSpUtils {
    private static final String SP_NAME = "im_sp";

    public static long getLong(String key) {
        return SPUtils.getInstance(SP_NAME).getLong(key, 0L);
    }
}
