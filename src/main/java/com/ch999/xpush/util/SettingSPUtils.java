package com.ch999.xpush.util;

import com.blankj.utilcode.util.SPUtils;

/**
 * The push settings store: holds the push reference id (device token) registered for this device.
 */
public class SettingSPUtils {
    private static final String SP_NAME = "push_setting";
    private static final String KEY_PUSH_REF_ID = "pushRefId";
    private static final SettingSPUtils INSTANCE = new SettingSPUtils();

    public static SettingSPUtils getInstance() {
        return INSTANCE;
    }

    public String getPushRefId() {
        return SPUtils.getInstance(SP_NAME).getString(KEY_PUSH_REF_ID, "");
    }
}
