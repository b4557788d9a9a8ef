package com.ch999.commonUI;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

/**
 * dp/px conversion and the shortcuts to the common message dialog and toasts of ToastUtils2.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A dimension resource in sp, for TextView.setTextSize(float). */
    public static float getDimension(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes) / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void showToast(Context context, CharSequence msg) {
        ToastUtils2.show(context, msg);
    }

    public static void showToast(Context context, int resId) {
        ToastUtils2.show(context, context.getText(resId));
    }

    public static void showMessage(Context context, CharSequence msg) {
        ToastUtils2.show(context, msg);
    }

    public static void showTip(Context context, CharSequence msg) {
        ToastUtils2.show(context, msg);
    }

    public static void showPermissionTip(Context context, int resId) {
        ToastUtils2.show(context, context.getText(resId));
    }

    public static void showPermissionDeniedTip(Context context, int resId) {
        ToastUtils2.show(context, context.getText(resId));
    }

    public static void showLocationFailed(Context context) {
        ToastUtils2.show(context, "定位失败，请确认定位权限或服务是否已打开");
    }

    public static BaseDialog showDialog(Context context, CharSequence title, CharSequence msg, CharSequence positive,
                                        boolean cancelable, DialogInterface.OnClickListener positiveListener) {
        return ToastUtils2.showSingleButtonDialog(context, title, msg, positive, cancelable, positiveListener);
    }

    public static BaseDialog showDialog(Context context, CharSequence title, CharSequence msg, CharSequence positive,
                                        CharSequence negative, boolean cancelable,
                                        DialogInterface.OnClickListener positiveListener,
                                        DialogInterface.OnClickListener negativeListener) {
        return ToastUtils2.showDialog(context, title, msg, positive, negative, cancelable, positiveListener, negativeListener);
    }

    public static BaseDialog showSingleButtonDialog(Context context, CharSequence title, CharSequence msg,
                                                    CharSequence positive, boolean cancelable,
                                                    DialogInterface.OnClickListener positiveListener) {
        return ToastUtils2.showSingleButtonDialog(context, title, msg, positive, cancelable, positiveListener);
    }

    public static BaseDialog showSingleDialog(Context context, CharSequence title, CharSequence msg,
                                              CharSequence positive, boolean cancelable,
                                              DialogInterface.OnClickListener positiveListener) {
        return ToastUtils2.showSingleButtonDialog(context, title, msg, positive, cancelable, positiveListener);
    }

    public static BaseDialog showMessageDialog(Context context, CharSequence title, CharSequence msg,
                                               CharSequence positive, boolean cancelable,
                                               DialogInterface.OnClickListener positiveListener) {
        return ToastUtils2.showSingleButtonDialog(context, title, msg, positive, cancelable, positiveListener);
    }

    public static BaseDialog showConfirmDialog(Context context, CharSequence title, CharSequence msg, CharSequence positive,
                                               CharSequence negative, boolean cancelable,
                                               DialogInterface.OnClickListener positiveListener,
                                               DialogInterface.OnClickListener negativeListener) {
        return ToastUtils2.showDialog(context, title, msg, positive, negative, cancelable, positiveListener, negativeListener);
    }

    public static BaseDialog showTwoButtonDialog(Context context, CharSequence title, CharSequence msg, CharSequence positive,
                                                 CharSequence negative, boolean cancelable,
                                                 DialogInterface.OnClickListener positiveListener,
                                                 DialogInterface.OnClickListener negativeListener) {
        return ToastUtils2.showDialog(context, title, msg, positive, negative, cancelable, positiveListener, negativeListener);
    }

    public static BaseDialog showDoubleDialog(Context context, CharSequence title, CharSequence msg, CharSequence positive,
                                              CharSequence negative, boolean cancelable,
                                              DialogInterface.OnClickListener positiveListener,
                                              DialogInterface.OnClickListener negativeListener) {
        return ToastUtils2.showDialog(context, title, msg, positive, negative, cancelable, positiveListener, negativeListener);
    }

    /** Two buttons with the message laid out by the given gravity. */
    public static BaseDialog showDoubleButtonDialog(Context context, CharSequence title, CharSequence msg,
                                                    CharSequence positive, CharSequence negative, int msgGravity,
                                                    boolean cancelable,
                                                    DialogInterface.OnClickListener positiveListener,
                                                    DialogInterface.OnClickListener negativeListener) {
        return ToastUtils2.showMessageDialog(context, title, msg, positive, negative, msgGravity, cancelable,
                positiveListener, negativeListener);
    }

    public static Dialog showCustomDialog(Context context, CharSequence title, CharSequence msg, CharSequence positive,
                                          CharSequence negative, boolean cancelable,
                                          DialogInterface.OnClickListener positiveListener,
                                          DialogInterface.OnClickListener negativeListener) {
        return ToastUtils2.showDialog(context, title, msg, positive, negative, cancelable, positiveListener, negativeListener)
                .getDialog();
    }

    /** Asks to confirm, then opens the dialer with the number. */
    public static BaseDialog showConfirmDialog(final Context context, CharSequence title, final CharSequence phone,
                                               CharSequence positive, CharSequence negative) {
        return showCallDialog(context, title, phone, positive, negative);
    }

    public static BaseDialog showCallDialog(final Context context, CharSequence title, final CharSequence phone,
                                            CharSequence positive, CharSequence negative) {
        return ToastUtils2.showMessageDialog(context, title, phone, positive, negative, Gravity.CENTER, true,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }, null);
    }

}
