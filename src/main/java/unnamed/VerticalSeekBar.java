/*
 * Draws a vertical bar that fills upward from the bottom in proportion to progress over
 * maxProgress, and lets the user drag to change it. Every change, from code or from touch, passes
 * through applyProgress, which clamps the value, notifies the listener and then moves the fill,
 * either animated or at once. Changes made before the view has a size are deferred until
 * onSizeChanged lays out the rectangles. A disabled view draws the fill in a faded color.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

public class VerticalSeekBar extends View {
    public int maxProgress;
    /**
     * Kept between 0 and maxProgress by applyProgress.
     */
    public int progress;
    public final Paint backgroundPaint;
    public final int disabledColor;
    public final int progressColor;
    public final Paint progressPaint;
    public final float barWidth;
    /**
     * backgroundRect's top is never assigned, so the track spans the full height from 0;
     * progressRect's top follows the progress.
     */
    public final RectF backgroundRect = new RectF();
    public final RectF progressRect = new RectF();
    public float cornerRadius = 0.0F;
    public Animator animator;
    /**
     * True when a progress change arrived before layout and asked to animate, so onSizeChanged can
     * animate it once the size is known.
     */
    public boolean needsLayout;
    public OnProgressChangedListener listener;

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.max, android.R.attr.indeterminateDrawable});
        maxProgress = typedArray.getInt(0, 0);
        // The view has no size yet, so applyProgress either stops on an unchanged value or takes
        // the zero-size branch before the paints below are needed.
        setProgress(typedArray.getInt(1, 0));
        typedArray.recycle();
        progressColor = resolveThemeColor(AttrIds.progressColor);
        // Uses the same color at alpha 64 out of 255 for the disabled state.
        disabledColor = ColorUtils.setAlphaComponent(progressColor, 64);
        barWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0F, context.getResources().getDisplayMetrics());
        backgroundPaint = new Paint();
        backgroundPaint.setColor(resolveThemeColor(android.R.attr.textColorSecondary));
        backgroundPaint.setAlpha(25);
        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
    }

    public final int resolveThemeColor(int attr) {
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }

    public final void updateProgressRect(int height, ValueAnimator valueAnimator) {
        int animatedValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        // Example: maxProgress 100, height 400 and animated value 25 give a top of 400 - 0.25 *
        // 400 = 300, which fills the lower quarter.
        progressRect.top = height - ((animatedValue / (float) maxProgress) * height);
        progressRect.bottom = height;
        postInvalidateOnAnimation();
    }

    public final void onTouchProgress(float y) {
        float height = getHeight();
        // y grows downward, so height - y is the distance from the bottom. Height 400, y 100 and
        // maxProgress 100 give round(100 * 300 / 400) = 75.
        applyProgress(Math.round((maxProgress * (height - y)) / height), true, false);
    }

    public void updateProgress(int value, boolean animate) {
        applyProgress(value, false, animate);
    }

    public final void applyProgress(int value, boolean fromUser, boolean animate) {
        int clamp = value;
        if (clamp < 0) {
            clamp = 0;
        } else if (clamp > maxProgress) {
            clamp = maxProgress;
        }
        int oldProgress = progress;
        // An unchanged value returns before the listener is called, so the listener only hears
        // real changes.
        if (oldProgress == clamp) {
            return;
        }
        progress = clamp;
        if (listener != null) {
            listener.onProgressChanged(this, clamp, fromUser);
        }
        int height = getHeight();
        int width = getWidth();
        // Without a size the fill cannot be placed, so the animate flag is remembered for
        // onSizeChanged.
        if (height == 0 || width == 0) {
            needsLayout = animate;
            return;
        }
        needsLayout = false;
        animateProgress(oldProgress, clamp, height, animate);
    }

    public final void animateProgress(int from, int to, int height, boolean animate) {
        // Cancelling the running animation stops the old one from overwriting the new position on
        // later frames.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (animate) {
            ValueAnimator animator = ValueAnimator.ofInt(from, to);
            animator.addUpdateListener(animation -> VerticalSeekBar.this.updateProgressRect(height, animation));
            animator.setInterpolator(Interpolators.progressInterpolator);
            // Each frame recomputes the top through updateProgressRect, using the height captured
            // when the animation started.
            animator.setDuration(700L);
            animator.start();
            this.animator = animator;
        } else {
            progressRect.top = height - ((to / (float) maxProgress) * height);
            progressRect.bottom = height;
            invalidate();
        }

    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint);
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centers the bar, barWidth wide, horizontally in the view.
        float left = (w - barWidth) / 2.0F;
        backgroundRect.left = left;
        backgroundRect.right = left + barWidth;
        backgroundRect.bottom = h;
        progressRect.left = left;
        progressRect.right = left + barWidth;
        // Animates on the first layout, when the old size is zero, or when a deferred change asked
        // for animation.
        boolean animate = needsLayout || oldw == 0 || oldh == 0;
        needsLayout = false;
        animateProgress(0, progress, h, animate);
        progressRect.top = h - ((progress / (float) maxProgress) * h);
        progressRect.bottom = h;
        cornerRadius = w / 2.0F;
        invalidate();
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (!isEnabled()) {
            return false;
        }
        float y = motionEvent.getY();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // A press is accepted only within three bar widths of the fill's top, so only a
                // grab near the current level starts a drag. The parent is told not to intercept
                // in either case.
                return Math.abs(y - ((float) progressRect.top)) <= barWidth * 3.0F;
            // Falls through to ACTION_MOVE so the release point is applied as the final progress.
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
            case MotionEvent.ACTION_MOVE:
                onTouchProgress(y);
                return true;
            default:
                getParent().requestDisallowInterceptTouchEvent(false);
                return super.onTouchEvent(motionEvent);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        progressPaint.setColor(enabled ? progressColor : disabledColor);
        invalidate();
    }

    public void setMaxProgress(int max) {
        maxProgress = max;
        // Reapplying the current value clamps it into the new range, without animation.
        applyProgress(getProgress(), false, false);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener onProgressChangedListener) {
        listener = onProgressChangedListener;
    }

    public void setProgress(int value) {
        updateProgress(value, false);
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser);
    }
}
