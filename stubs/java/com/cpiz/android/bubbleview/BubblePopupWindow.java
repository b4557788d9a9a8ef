// Stand-in for com.cpiz.android.bubbleview.BubblePopupWindow of BubbleView (a popup showing a bubble whose arrow points at a view).
package com.cpiz.android.bubbleview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** Shows its content next to an anchor view, with the bubble's arrow pointing at the anchor. */
public class BubblePopupWindow extends PopupWindow {

    private final BubbleStyle bubbleView;

    public BubblePopupWindow(View contentView, BubbleStyle bubbleView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.bubbleView = bubbleView;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Whether a tap on the popup itself closes it. */
    public void setCancelOnTouch(boolean cancel) {
        getContentView().setOnClickListener(cancel ? v -> dismiss() : null);
    }

    /** Whether a tap outside the popup closes it. */
    public void setCancelOnTouchOutside(boolean cancel) {
        setOutsideTouchable(cancel);
        setFocusable(cancel);
    }

    /**
     * Shows the bubble beside the anchor with its arrow pointing at it in the given direction:
     * Down places the bubble above the anchor, Up below it, Right to its left, Left to its right.
     * The bubble is centred on the anchor along the other axis.
     */
    public void showArrowTo(View anchor, BubbleStyle.ArrowDirection direction) {
        bubbleView.setArrowDirection(direction);
        View content = getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        int x = loc[0] + (anchor.getWidth() - w) / 2;
        int y = loc[1] + (anchor.getHeight() - h) / 2;
        switch (direction) {
            case Down:
                y = loc[1] - h;
                break;
            case Up:
                y = loc[1] + anchor.getHeight();
                break;
            case Right:
                x = loc[0] - w;
                break;
            case Left:
                x = loc[0] + anchor.getWidth();
                break;
            default:
                break;
        }
        int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
        int left = Math.max(0, Math.min(x, screenWidth - w));
        if (bubbleView instanceof BubbleLinearLayout
                && (direction == BubbleStyle.ArrowDirection.Up || direction == BubbleStyle.ArrowDirection.Down)) {
            // Kept pointing at the anchor's centre when the bubble was pushed back on screen.
            ((BubbleLinearLayout) bubbleView).setArrowPosition(loc[0] + anchor.getWidth() / 2f - left);
        }
        showAtLocation(anchor, Gravity.NO_GRAVITY, left, y);
    }
}
