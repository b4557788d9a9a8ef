// Stand-in for the shared part of ClassicsHeader/ClassicsFooter of SmartRefreshLayout 1.x (an arrow or spinner beside a status text).
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** A 60dp row with a progress wheel and a status text, centred. */
public abstract class ClassicsAbstract extends LinearLayout {

    protected final TextView titleText;
    protected final ImageView progressView;
    protected final ProgressDrawable progressDrawable = new ProgressDrawable();

    protected ClassicsAbstract(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (60 * density));
        progressView = new ImageView(context);
        progressDrawable.setColor(0xff666666);
        progressView.setImageDrawable(progressDrawable);
        progressView.setVisibility(GONE);
        int size = (int) (20 * density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = (int) (10 * density);
        addView(progressView, lp);
        titleText = new TextView(context);
        titleText.setTextColor(Color.parseColor("#666666"));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public View getView() {
        return this;
    }

    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    /** Stops the wheel; the result text stays for the returned ms. */
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        showProgress(false);
        return 300;
    }

    protected void showProgress(boolean show) {
        progressView.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            progressDrawable.start();
        } else {
            progressDrawable.stop();
        }
    }
}
