// Stand-in for com.gcssloop.widget.RCRelativeLayout of rclayout (a RelativeLayout with rounded corners).
package com.gcssloop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A RelativeLayout whose children are clipped to rounded corners. */
public class RCRelativeLayout extends RelativeLayout {

    private final RCHelper helper = new RCHelper();

    public RCRelativeLayout(Context context) {
        super(context);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = helper.clip(this, canvas);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
