package com.ch999.home.view.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The horizontal progress bar of a flash-sale product; animationHigh makes it pulse while the
 * sale is on.
 */
public class QianggouChameleonProgressBar extends ProgressBar {

    public QianggouChameleonProgressBar(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    private ObjectAnimator mAnimator;

    public void animationHigh() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.6f);
        animator.setDuration(800);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator = animator;
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAnimator != null && !mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
