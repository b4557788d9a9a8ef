// Stand-in for com.gcssloop.widget.RCImageView of rclayout (an ImageView with rounded corners).
package com.gcssloop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView whose image, and on request its background, is clipped to rounded corners. */
public class RCImageView extends ImageView {

    private final RCHelper helper = new RCHelper();

    public RCImageView(Context context) {
        super(context);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the radius in px of all four corners. */
    public void setRadius(int radius) {
        helper.radius = radius;
        invalidate();
    }

    /** Whether the background is clipped to the corners too. */
    public void setClipBackground(boolean clipBackground) {
        helper.clipBackground = clipBackground;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (helper.clipBackground) {
            int save = helper.clip(this, canvas);
            super.draw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = helper.clip(this, canvas);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
