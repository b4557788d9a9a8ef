// Stand-in for com.xuexiang.xutil.system.DeviceUtils of XUtil (facts about the device from android.os.Build and Settings).
package com.xuexiang.xutil.system;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

/** Device facts. */
public class DeviceUtils {

    private DeviceUtils() {
    }

    /** The maker, e.g. "Google". */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /** The model, e.g. "Pixel 8". */
    public static String getModel() {
        return Build.MODEL;
    }

    /** The device's code name, e.g. "shiba". */
    public static String getDevice() {
        return Build.DEVICE;
    }

    /** The name the user gave the device in Settings, or the model when there is none. */
    public static String getDeviceName() {
        String name = Settings.Global.getString(Utils.getApp().getContentResolver(), Settings.Global.DEVICE_NAME);
        return TextUtils.isEmpty(name) ? Build.MODEL : name;
    }

    /** The Android version, e.g. "14". */
    public static String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }
}
