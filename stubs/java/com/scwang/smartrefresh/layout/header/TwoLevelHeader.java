// Stand-in for com.scwang.smartrefresh.layout.header.TwoLevelHeader of SmartRefreshLayout 1.x (a header with a second floor past the refresh point).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.OnTwoLevelListener;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Wraps an inner header (its child view that is a RefreshHeader). Pulled past 1.9 times its height
 * and released, it asks its OnTwoLevelListener whether to open the second floor instead of
 * refreshing; below that it behaves as the inner header.
 */
public class TwoLevelHeader extends FrameLayout implements RefreshHeader {

    private static final float FLOOR_RATE = 1.9f;

    private OnTwoLevelListener twoLevelListener;
    private RefreshHeader inner;
    private int lastOffset;
    private int lastHeight;

    public TwoLevelHeader(Context context) {
        this(context, null);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TwoLevelHeader setOnTwoLevelListener(OnTwoLevelListener listener) {
        twoLevelListener = listener;
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                inner = (RefreshHeader) child;
            }
        }
    }

    /** Whether a release at the last offset reaches the second floor. */
    public boolean isPastSecondFloor() {
        return twoLevelListener != null && lastHeight > 0 && lastOffset >= lastHeight * FLOOR_RATE;
    }

    /** The release reached the second floor: asks the listener; returns whether to open it. */
    public boolean openSecondFloor(RefreshLayout refreshLayout) {
        return twoLevelListener != null && twoLevelListener.onTwoLevel(refreshLayout);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        lastOffset = offset;
        lastHeight = height;
        if (inner != null) {
            inner.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (inner != null) {
            inner.onStateChanged(refreshLayout, oldState, newState);
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return inner != null ? inner.onFinish(refreshLayout, success) : 0;
    }
}
