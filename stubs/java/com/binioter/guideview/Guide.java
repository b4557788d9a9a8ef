// Stand-in for com.binioter.guideview.Guide of GuideView (a dimming overlay with a hole around one view and components beside it).
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shown over an activity's window: dims everything except the target (a rectangle or circle
 * around it, with padding), places each component beside the target, and goes away on
 * dismiss (or on any tap when auto-dismiss is on).
 */
public class Guide {

    private static final int ANCHOR_LEFT = 1;
    private static final int ANCHOR_RIGHT = 2;
    private static final int ANCHOR_TOP = 3;
    private static final int ANCHOR_BOTTOM = 4;
    private static final int FIT_START = 16;
    private static final int FIT_END = 32;

    private final GuideBuilder config;
    private MaskView mask;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    /** Adds the overlay to the activity's window. */
    public void show(Activity activity) {
        if (mask != null || activity == null || activity.isFinishing()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mask = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            View view = component.getView(inflater);
            view.setTag(component);
            mask.addView(view);
        }
        decor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.visibilityListener != null) {
            config.visibilityListener.onShown();
        }
    }

    /** Removes the overlay and tells the listener. */
    public void dismiss() {
        if (mask == null) {
            return;
        }
        removeMask();
        if (config.visibilityListener != null) {
            config.visibilityListener.onDismiss();
        }
    }

    /** Removes the overlay without telling anyone. */
    public void clear() {
        removeMask();
    }

    private void removeMask() {
        if (mask != null && mask.getParent() instanceof ViewGroup) {
            ((ViewGroup) mask.getParent()).removeView(mask);
        }
        mask = null;
    }

    private class MaskView extends ViewGroup {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF target = new RectF();
        private final int[] location = new int[2];

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            paint.setColor(config.alpha << 24);
        }

        private void updateTarget() {
            View view = config.targetView;
            if (view == null) {
                target.setEmpty();
                return;
            }
            view.getLocationInWindow(location);
            int[] own = new int[2];
            getLocationInWindow(own);
            float left = location[0] - own[0] - config.padding;
            float top = location[1] - own[1] - config.padding;
            target.set(left, top, left + view.getWidth() + 2 * config.padding,
                    top + view.getHeight() + 2 * config.padding);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST));
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            updateTarget();
            float density = getResources().getDisplayMetrics().density;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component c = (Component) child.getTag();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                Rect rect = place(c.getAnchor(), c.getFitPosition(), w, h);
                rect.offset((int) (c.getXOffset() * density), (int) (c.getYOffset() * density));
                child.layout(rect.left, rect.top, rect.right, rect.bottom);
            }
        }

        private Rect place(int anchor, int fit, int w, int h) {
            int left;
            int top;
            boolean sideways = anchor == ANCHOR_LEFT || anchor == ANCHOR_RIGHT;
            if (sideways) {
                left = anchor == ANCHOR_LEFT ? (int) target.left - w : (int) target.right;
                top = fit == FIT_START ? (int) target.top
                        : fit == FIT_END ? (int) target.bottom - h : (int) target.centerY() - h / 2;
            } else {
                top = anchor == ANCHOR_TOP ? (int) target.top - h
                        : anchor == ANCHOR_BOTTOM ? (int) target.bottom : (int) target.centerY() - h / 2;
                left = fit == FIT_START ? (int) target.left
                        : fit == FIT_END ? (int) target.right - w : (int) target.centerX() - w / 2;
            }
            return new Rect(left, top, left + w, top + h);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            updateTarget();
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!target.isEmpty()) {
                if (config.graphStyle == 1) {
                    path.addCircle(target.centerX(), target.centerY(),
                            Math.max(target.width(), target.height()) / 2, Path.Direction.CW);
                } else {
                    path.addRoundRect(target, config.corner, config.corner, Path.Direction.CW);
                }
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && config.autoDismiss) {
                dismiss();
            }
            return true;
        }
    }
}
