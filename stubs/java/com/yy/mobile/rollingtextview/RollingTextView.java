// Stand-in for com.yy.mobile.rollingtextview.RollingTextView of RollingText (a text whose characters roll to their new values).
package com.yy.mobile.rollingtextview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.yy.mobile.rollingtextview.strategy.CharOrderStrategy;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its text in one line. When the text changes, each column (aligned from the right) rolls
 * from its old character to its new one through the characters the strategy picks from the
 * added char orders, over the animation duration. Reads android:textSize and android:textColor.
 */
public class RollingTextView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<CharSequence> charOrders = new ArrayList<>();
    private CharOrderStrategy charStrategy = Strategy.NormalAnimation();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private CharSequence text = "";
    /** Per column, the characters it rolls through; the last is its current character. */
    private List<List<Character>> columns = new ArrayList<>();
    private float progress = 1f;

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.textSize, android.R.attr.textColor});
        paint.setTextSize(a.getDimension(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics())));
        paint.setColor(a.getColor(1, 0xff000000));
        a.recycle();
        animator.setDuration(750);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(v -> {
            progress = (float) v.getAnimatedValue();
            invalidate();
        });
    }

    public CharOrderStrategy getCharStrategy() {
        return charStrategy;
    }

    public void setCharStrategy(CharOrderStrategy charStrategy) {
        this.charStrategy = charStrategy;
    }

    /** Adds an ordered run of characters, e.g. "0123456789", that columns may roll through. */
    public void addCharOrder(CharSequence order) {
        charOrders.add(order);
    }

    public long getAnimationDuration() {
        return animator.getDuration();
    }

    public void setAnimationDuration(long duration) {
        animator.setDuration(duration);
    }

    public Interpolator getAnimationInterpolator() {
        return (Interpolator) animator.getInterpolator();
    }

    public void setAnimationInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    public CharSequence getText() {
        return text;
    }

    /** Shows the new text, rolling each changed column to it. */
    public void setText(CharSequence newText) {
        if (newText == null) {
            newText = "";
        }
        CharSequence old = text;
        text = newText;
        int length = Math.max(old.length(), newText.length());
        List<List<Character>> next = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            int oldIndex = old.length() - length + i;
            int newIndex = newText.length() - length + i;
            char from = oldIndex >= 0 ? old.charAt(oldIndex) : ' ';
            char to = newIndex >= 0 ? newText.charAt(newIndex) : ' ';
            next.add(from == to ? single(to) : charStrategy.findCharOrder(from, to, charOrders));
        }
        columns = next;
        requestLayout();
        animator.cancel();
        progress = 0f;
        animator.start();
        invalidate();
    }

    private static List<Character> single(char c) {
        List<Character> list = new ArrayList<>();
        list.add(c);
        return list;
    }

    private float columnWidth(List<Character> column) {
        float width = 0;
        for (char c : column) {
            width = Math.max(width, paint.measureText(String.valueOf(c)));
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (List<Character> column : columns) {
            width += columnWidth(column.subList(column.size() - 1, column.size()));
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        setMeasuredDimension(
                resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom(),
                        heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float baseline = getPaddingTop() - fm.ascent;
        float x = getPaddingLeft();
        canvas.save();
        canvas.clipRect(0, getPaddingTop(), getWidth(), getPaddingTop() + lineHeight);
        for (List<Character> column : columns) {
            float position = progress * (column.size() - 1);
            int index = (int) position;
            float fraction = position - index;
            canvas.drawText(String.valueOf(column.get(index)), x, baseline - fraction * lineHeight, paint);
            if (index + 1 < column.size()) {
                canvas.drawText(String.valueOf(column.get(index + 1)), x,
                        baseline + (1 - fraction) * lineHeight, paint);
            }
            x += columnWidth(column.subList(column.size() - 1, column.size()));
        }
        canvas.restore();
    }
}
