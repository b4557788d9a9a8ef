package com.ch999.View;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ch999.baseres.R;

/**
 * Title bar: a back button on the left, the main title in the middle, and a right title or icon.
 * Clicks on the back and right parts go to OnMenuClickListener.
 */
public class MDToolbar extends FrameLayout {

    public interface OnMenuClickListener {
        void onBackClick();

        void onRightClick();
    }

    private final TextView backView;
    private final TextView titleView;
    private final TextView rightTitleView;
    private final ImageView rightIconView;
    private OnMenuClickListener listener;

    public MDToolbar(Context context) {
        this(context, null);
    }

    public MDToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_md_toolbar, this, true);
        backView = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        rightTitleView = findViewById(R.id.right_title);
        rightIconView = findViewById(R.id.right_icon);
        backView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBackClick();
            }
        });
        OnClickListener right = v -> {
            if (listener != null) {
                listener.onRightClick();
            }
        };
        rightTitleView.setOnClickListener(right);
        rightIconView.setOnClickListener(right);
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    public void setMainTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setMainTitleSize(float sp) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setMainTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setBackTitle(CharSequence title) {
        backView.setText(title);
    }

    public void setBackIcon(int resId) {
        backView.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setBackVisibility(int visibility) {
        backView.setVisibility(visibility);
    }

    public void setRightTitle(CharSequence title) {
        rightTitleView.setText(title);
    }

    public void setRightTitleColor(int color) {
        rightTitleView.setTextColor(color);
    }

    public void setRightVisibility(int visibility) {
        rightTitleView.setVisibility(visibility);
        rightIconView.setVisibility(visibility == VISIBLE && rightIconView.getDrawable() != null ? VISIBLE : GONE);
    }

    /** Shows the icon on the right at the given size in px. */
    public void setRightIcon(int resId, int width, int height) {
        rightIconView.setImageResource(resId);
        LayoutParams params = (LayoutParams) rightIconView.getLayoutParams();
        params.width = width;
        params.height = height;
        rightIconView.setLayoutParams(params);
        rightIconView.setVisibility(VISIBLE);
    }

    public void setToolbarBackgroud(int color) {
        setBackgroundColor(color);
    }

    public TextView getRightTitleView() {
        return rightTitleView;
    }
}
