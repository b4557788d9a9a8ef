// Stand-in for me.xfans.lib.voicewaveview.VoiceWaveView of VoiceWaveView (vertical bars that move like a voice wave).
package me.xfans.lib.voicewaveview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Draws one rounded vertical bar per added body, centred vertically, each as tall as its body
 * value (0 to 100 percent of the view's height), with the given width and gap, centred as a
 * group. While started, each bar is scaled anew at random every duration; stopped, the bars
 * show at their full values.
 */
public class VoiceWaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> bodies = new ArrayList<>();
    private final List<Float> scales = new ArrayList<>();
    private final Random random = new Random();
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private WaveMode waveMode = WaveMode.UP_DOWN_RANDOM;
    private int lineWidth;
    private int lineSpace;

    public VoiceWaveView(Context context) {
        this(context, null);
    }

    public VoiceWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        lineWidth = (int) (2 * density);
        lineSpace = (int) density;
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        animator.setDuration(400);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> invalidate());
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(android.animation.Animator animation) {
                shuffle();
            }
        });
    }

    public void setWaveMode(WaveMode waveMode) {
        this.waveMode = waveMode;
    }

    /** Bar width in px. */
    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    /** Gap between bars in px. */
    public void setLineSpace(int lineSpace) {
        this.lineSpace = lineSpace;
        invalidate();
    }

    /** How long in ms each random step of the bars takes. */
    public void setDuration(long duration) {
        animator.setDuration(duration);
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Removes every bar. */
    public void clear() {
        bodies.clear();
        scales.clear();
        invalidate();
    }

    /** Adds a bar of this height, in percent of the view's height. */
    public void addBody(int percent) {
        bodies.add(Math.max(0, Math.min(100, percent)));
        scales.add(1f);
        invalidate();
    }

    public void start() {
        shuffle();
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    public void stop() {
        animator.cancel();
        for (int i = 0; i < scales.size(); i++) {
            scales.set(i, 1f);
        }
        invalidate();
    }

    private void shuffle() {
        for (int i = 0; i < scales.size(); i++) {
            scales.set(i, 0.2f + 0.8f * random.nextFloat());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = bodies.size();
        if (count == 0) {
            return;
        }
        paint.setStrokeWidth(lineWidth);
        float total = count * lineWidth + (count - 1) * lineSpace;
        float x = (getWidth() - total) / 2f + lineWidth / 2f;
        float centerY = getHeight() / 2f;
        float room = getHeight() - lineWidth;
        for (int i = 0; i < count; i++) {
            float half = Math.max(0, room * bodies.get(i) / 100f * scales.get(i)) / 2f;
            canvas.drawLine(x, centerY - half, x, centerY + half, paint);
            x += lineWidth + lineSpace;
        }
    }
}
