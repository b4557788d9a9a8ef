// Stand-in for the rounded-corner clipping shared by RCImageView and RCRelativeLayout of com.gcssloop.widget (rclayout).
package com.gcssloop.widget;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/** Clips a view's drawing to a rounded rectangle of the given corner radius. */
class RCHelper {

    int radius;
    boolean clipBackground;
    private final Path path = new Path();
    private final RectF bounds = new RectF();

    /** Starts clipping the canvas to the view's rounded bounds; returns the save count to restore. */
    int clip(View view, Canvas canvas) {
        int save = canvas.save();
        if (radius > 0) {
            bounds.set(0, 0, view.getWidth(), view.getHeight());
            path.reset();
            path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            canvas.clipPath(path);
        }
        return save;
    }
}
