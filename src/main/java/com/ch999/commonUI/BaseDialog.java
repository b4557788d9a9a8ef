package com.ch999.commonUI;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog around a custom view: callers set the view, size, gravity and animation, call create(),
 * then show() and dismiss() it. The window settings are applied in create(). The view sits in
 * getContainer() (also usable as the parent when inflating it); hideTitleBar() keeps the dialog's
 * title bar hidden.
 */
public class BaseDialog {
    private final Context mContext;
    private final LinearLayout root;
    private final TextView titleBar;
    private final FrameLayout container;
    private Dialog dialog;
    private View customView;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int gravity = Gravity.CENTER;
    private int contentGravity = Gravity.CENTER;
    private int contentPadding = 0;
    private int offset = 0;
    private int margin = 0;
    private int animationStyle = 0;
    private int dialogStyle = 0;
    private int backgroundColor = Color.TRANSPARENT;
    private boolean cancelable = true;

    public BaseDialog(Context context) {
        this.mContext = context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TextView(context);
        titleBar.setGravity(Gravity.CENTER);
        titleBar.setVisibility(View.GONE);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        container = new FrameLayout(context);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setCustomView(View view) {
        this.customView = view;
    }

    /** The frame the custom view is placed in. */
    public ViewGroup getContainer() {
        return container;
    }

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    public View getCustomView() {
        return customView;
    }

    public void setWidth(int width) {
        this.width = width;
        applyWindow();
    }

    public void setHeight(int height) {
        this.height = height;
        applyWindow();
    }

    public void setDialogWidth(int width) {
        setWidth(width);
    }

    public void setDialogHeight(int height) {
        setHeight(height);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        applyWindow();
    }

    public void setDialogGravity(int gravity) {
        setGravity(gravity);
    }

    /** Gravity of the custom view inside the dialog's frame. */
    public void setContentGravity(int gravity) {
        this.contentGravity = gravity;
    }

    public void setContentPadding(int padding) {
        this.contentPadding = padding;
    }

    /** Vertical offset of the window from its gravity edge, in px. */
    public void setPosition(int position) {
        this.offset = position;
        applyWindow();
    }

    public void setOffset(int offset) {
        setPosition(offset);
    }

    /** Horizontal offset of the window, in px. */
    public void setMargin(int margin) {
        this.margin = margin;
        applyWindow();
    }

    public void setAnimation(int style) {
        this.animationStyle = style;
        applyWindow();
    }

    public void setAnimations(int style) {
        setAnimation(style);
    }

    public void setAnimationStyle(int style) {
        setAnimation(style);
    }

    public void setDialogStyle(int style) {
        this.dialogStyle = style;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        applyWindow();
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public void create() {
        dialog = dialogStyle != 0 ? new Dialog(mContext, dialogStyle) : new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        container.setPadding(contentPadding, contentPadding, contentPadding, contentPadding);
        container.removeAllViews();
        if (customView != null) {
            if (customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, contentGravity);
            container.addView(customView, lp);
        }
        if (root.getParent() instanceof ViewGroup) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        applyWindow();
    }

    private void applyWindow() {
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        params.x = margin;
        params.y = offset;
        window.setAttributes(params);
        if (animationStyle != 0) {
            window.setWindowAnimations(animationStyle);
        }
    }

    public Dialog getDialog() {
        if (dialog == null) {
            create();
        }
        return dialog;
    }

    public Dialog getAlertDialog() {
        return getDialog();
    }

    public void show() {
        getDialog().show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void createDialog() {
        create();
    }

    public void showDialog() {
        show();
    }

    public void dismissDialog() {
        dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
