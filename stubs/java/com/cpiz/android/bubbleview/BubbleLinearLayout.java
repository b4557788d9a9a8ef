// Stand-in for com.cpiz.android.bubbleview.BubbleLinearLayout of BubbleView (a LinearLayout drawn as a bubble).
package com.cpiz.android.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout drawn as a white rounded bubble with a triangular arrow on one side. The arrow's
 * room is added to the padding on that side, so children stay inside the body.
 */
public class BubbleLinearLayout extends LinearLayout implements BubbleStyle {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF body = new RectF();
    private final float arrowHeight;
    private final float arrowWidth;
    private final float corner;
    private ArrowDirection arrowDirection = ArrowDirection.Up;
    /** Arrow centre along its side, in px from the side's start; negative means centred. */
    private float arrowPosition = -1;
    private final int[] basePadding = new int[4];

    public BubbleLinearLayout(Context context) {
        this(context, null);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        arrowHeight = 6 * density;
        arrowWidth = 12 * density;
        corner = 4 * density;
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2 * density, 0, 0, 0x33000000);
        setWillNotDraw(false);
        basePadding[0] = getPaddingLeft();
        basePadding[1] = getPaddingTop();
        basePadding[2] = getPaddingRight();
        basePadding[3] = getPaddingBottom();
        applyPadding();
    }

    @Override
    public void setArrowDirection(ArrowDirection arrowDirection) {
        this.arrowDirection = arrowDirection;
        applyPadding();
        invalidate();
    }

    /** Puts the arrow's centre this many px along its side. */
    void setArrowPosition(float position) {
        arrowPosition = position;
        invalidate();
    }

    private void applyPadding() {
        int a = (int) arrowHeight;
        super.setPadding(basePadding[0] + (arrowDirection == ArrowDirection.Left ? a : 0),
                basePadding[1] + (arrowDirection == ArrowDirection.Up ? a : 0),
                basePadding[2] + (arrowDirection == ArrowDirection.Right ? a : 0),
                basePadding[3] + (arrowDirection == ArrowDirection.Down ? a : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        body.set(arrowDirection == ArrowDirection.Left ? arrowHeight : 0,
                arrowDirection == ArrowDirection.Up ? arrowHeight : 0,
                w - (arrowDirection == ArrowDirection.Right ? arrowHeight : 0),
                h - (arrowDirection == ArrowDirection.Down ? arrowHeight : 0));
        path.reset();
        path.addRoundRect(body, corner, corner, Path.Direction.CW);
        boolean vertical = arrowDirection == ArrowDirection.Up || arrowDirection == ArrowDirection.Down;
        float along = arrowPosition >= 0 ? arrowPosition : (vertical ? w : h) / 2;
        along = Math.max(corner + arrowWidth / 2, Math.min(along, (vertical ? w : h) - corner - arrowWidth / 2));
        Path arrow = new Path();
        switch (arrowDirection) {
            case Up:
                arrow.moveTo(along - arrowWidth / 2, body.top);
                arrow.lineTo(along, 0);
                arrow.lineTo(along + arrowWidth / 2, body.top);
                break;
            case Down:
                arrow.moveTo(along - arrowWidth / 2, body.bottom);
                arrow.lineTo(along, h);
                arrow.lineTo(along + arrowWidth / 2, body.bottom);
                break;
            case Left:
                arrow.moveTo(body.left, along - arrowWidth / 2);
                arrow.lineTo(0, along);
                arrow.lineTo(body.left, along + arrowWidth / 2);
                break;
            case Right:
                arrow.moveTo(body.right, along - arrowWidth / 2);
                arrow.lineTo(w, along);
                arrow.lineTo(body.right, along + arrowWidth / 2);
                break;
            default:
                break;
        }
        arrow.close();
        path.addPath(arrow);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
