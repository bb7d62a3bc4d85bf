// Stand-in for com.mckrpk.animatedprogressbar.AnimatedProgressBar (AnimatedProgressBar, served by
// no registry): a horizontal bar that holds its progress (0 to 100) and draws it over a track.
package com.mckrpk.animatedprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AnimatedProgressBar extends View {
    private static final int MAX = 100;
    private static final long ANIMATION_MILLIS = 300;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;
    /** What is drawn; it trails progress while an animation runs. */
    private float shownProgress;
    private ValueAnimator animator;

    public AnimatedProgressBar(Context context) {
        this(context, null);
    }

    public AnimatedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
    }

    /** Sets the progress (clamped to 0..100), moving the bar there smoothly when animate is true. */
    public void setProgress(int progress, boolean animate) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        if (animator != null) {
            animator.cancel();
        }
        if (animate) {
            animator = ValueAnimator.ofFloat(shownProgress, this.progress);
            animator.setDuration(ANIMATION_MILLIS);
            animator.addUpdateListener(a -> {
                shownProgress = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            shownProgress = this.progress;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }
        float radius = (bottom - top) / 2f;
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, trackPaint);
        float end = left + (right - left) * shownProgress / MAX;
        if (end > left) {
            canvas.drawRoundRect(left, top, end, bottom, radius, radius, progressPaint);
        }
    }
}
