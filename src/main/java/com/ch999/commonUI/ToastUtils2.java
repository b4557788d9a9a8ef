package com.ch999.commonUI;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toasts and the common message dialog (title, message, one or two buttons). A button calls its
 * listener with the dialog and DialogInterface.BUTTON_POSITIVE/NEGATIVE, then closes the dialog.
 */
public class ToastUtils2 {

    public static void show(Context context, CharSequence msg) {
        show(context, msg, false);
    }

    public static void show(Context context, CharSequence msg, boolean longDuration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg,
                longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, CharSequence msg) {
        show(context, msg, false);
    }

    public static void showToast(Context context, CharSequence msg, boolean longDuration) {
        show(context, msg, longDuration);
    }

    public static void toast(Context context, CharSequence msg) {
        show(context, msg, false);
    }

    public static void toastSuccess(Context context, CharSequence msg) {
        show(context, msg, false);
    }

    public static void showShort(Context context, CharSequence msg) {
        show(context, msg, false);
    }

    public static void showLong(Context context, CharSequence msg) {
        show(context, msg, true);
    }

    public static void showLongToast(Context context, CharSequence msg) {
        show(context, msg, true);
    }

    public static void showError(Context context, CharSequence msg) {
        show(context, msg, false);
    }

    public static void showErrorToast(Context context, CharSequence msg) {
        show(context, msg, false);
    }

    public static void showWarning(Context context, CharSequence msg) {
        show(context, msg, false);
    }

    public static void showMessage(Context context, CharSequence msg) {
        show(context, msg, false);
    }

    public static void showMessage(Context context, CharSequence msg, boolean longDuration) {
        show(context, msg, longDuration);
    }

    /** A message dialog with one "确定" button. */
    public static BaseDialog showAlert(Context context, CharSequence msg, boolean cancelable) {
        return showMessageDialog(context, "", msg, "确定", null, Gravity.CENTER, cancelable, null, null);
    }

    public static BaseDialog showDialog(Context context, CharSequence msg) {
        return showMessageDialog(context, "", msg, "确定", null, Gravity.CENTER, true, null, null);
    }

    public static BaseDialog showDialog(Context context, CharSequence title, CharSequence msg, CharSequence positive,
                                        int msgGravity, boolean cancelable,
                                        DialogInterface.OnClickListener positiveListener) {
        return showMessageDialog(context, title, msg, positive, null, msgGravity, cancelable, positiveListener, null);
    }

    public static BaseDialog showDialog(Context context, CharSequence title, CharSequence msg, CharSequence positive,
                                        CharSequence negative, boolean cancelable,
                                        DialogInterface.OnClickListener positiveListener,
                                        DialogInterface.OnClickListener negativeListener) {
        return showMessageDialog(context, title, msg, positive, negative, Gravity.CENTER, cancelable,
                positiveListener, negativeListener);
    }

    public static BaseDialog showAlertDialog(Context context, CharSequence title, CharSequence msg, CharSequence positive,
                                             boolean cancelable, DialogInterface.OnClickListener positiveListener) {
        return showMessageDialog(context, title, msg, positive, null, Gravity.CENTER, cancelable, positiveListener, null);
    }

    public static BaseDialog showAlertDialog(Context context, CharSequence title, CharSequence msg, CharSequence positive,
                                             CharSequence negative, boolean cancelable,
                                             DialogInterface.OnClickListener positiveListener,
                                             DialogInterface.OnClickListener negativeListener) {
        return showMessageDialog(context, title, msg, positive, negative, Gravity.CENTER, cancelable,
                positiveListener, negativeListener);
    }

    public static BaseDialog showSingleButtonDialog(Context context, CharSequence title, CharSequence msg,
                                                    CharSequence positive, boolean cancelable,
                                                    DialogInterface.OnClickListener positiveListener) {
        return showMessageDialog(context, title, msg, positive, null, Gravity.CENTER, cancelable, positiveListener, null);
    }

    /** A titleless message dialog with one button. */
    public static BaseDialog showConfirmDialog(Context context, CharSequence msg, CharSequence positive,
                                               boolean cancelable, DialogInterface.OnClickListener positiveListener) {
        return showMessageDialog(context, "", msg, positive, null, Gravity.CENTER, cancelable, positiveListener, null);
    }

    public static BaseDialog showConfirmDialog(Context context, CharSequence title, CharSequence msg, CharSequence positive,
                                               CharSequence negative, boolean cancelable,
                                               DialogInterface.OnClickListener positiveListener,
                                               DialogInterface.OnClickListener negativeListener) {
        return showMessageDialog(context, title, msg, positive, negative, Gravity.CENTER, cancelable,
                positiveListener, negativeListener);
    }

    /**
     * Builds and shows the message dialog. An empty title is hidden; a null negative text gives a
     * single button.
     */
    public static BaseDialog showMessageDialog(Context context, CharSequence title, CharSequence msg,
                                               CharSequence positive, CharSequence negative, int msgGravity,
                                               boolean cancelable,
                                               DialogInterface.OnClickListener positiveListener,
                                               DialogInterface.OnClickListener negativeListener) {
        final BaseDialog dialog = new BaseDialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = dp(context, 20);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(Color.parseColor("#333333"));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(pad, pad, pad, 0);
            root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        TextView msgView = new TextView(context);
        msgView.setText(msg);
        msgView.setTextColor(Color.parseColor("#666666"));
        msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        msgView.setGravity(msgGravity);
        msgView.setPadding(pad, pad, pad, pad);
        root.addView(msgView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (negative != null) {
            buttons.addView(button(context, dialog, negative, Color.parseColor("#666666"),
                    DialogInterface.BUTTON_NEGATIVE, negativeListener));
        }
        buttons.addView(button(context, dialog, positive == null ? "确定" : positive, Color.parseColor("#F21C1C"),
                DialogInterface.BUTTON_POSITIVE, positiveListener));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));

        dialog.setCustomView(root);
        dialog.setWidth(context.getResources().getDisplayMetrics().widthPixels - dp(context, 70));
        dialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setGravity(Gravity.CENTER);
        dialog.setCancelable(cancelable);
        dialog.create();
        dialog.show();
        return dialog;
    }

    private static TextView button(Context context, final BaseDialog dialog, CharSequence text, int color,
                                   final int which, final DialogInterface.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(dialog.getDialog(), which);
                }
                dialog.dismiss();
            }
        });
        return button;
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
