/*
 * A subclass only implements drawShape. draw computes the content rectangle from the bounds and
 * the shining padding and fills the shape with the grey maskPaint. While shining, it draws the
 * same shape again with shinePaint, whose gradient is shifted by progress. start runs an endless
 * ValueAnimator that writes progress and invalidates, so each frame redraws with the band further
 * right; stop cancels it and leaves progress where it was. setAlpha and setColorFilter change
 * maskPaint only, so the band keeps its own alpha.
 */
package shining;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A placeholder mask: subclasses give its shape, this class fills it grey inside the shining
 * padding and, while shining, sweeps a light band across it from left to right.
 */
public abstract class BaseShiningDrawable extends Drawable implements Animatable {

    /**
     * One left-to-right sweep takes this many milliseconds, and then the sweep repeats.
     */
    public static final long SWEEP_DURATION = 1200L;

    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint shinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Matrix shineMatrix = new Matrix();
    public final Rect contentRect = new Rect();

    private int shiningPaddingLeft;
    private int shiningPaddingTop;
    private int shiningPaddingRight;
    private int shiningPaddingBottom;

    /**
     * Starts true, so start works without a prior setShining(true).
     */
    private boolean shining = true;
    /** Where the band is, from 0 (left of the shape) to 1 (right of it). */
    private float progress;
    private ValueAnimator animator;

    public BaseShiningDrawable() {
        maskPaint.setColor(0xFFE0E0E0);
    }

    /** Draws the shape inside content with the given paint; called once plain and once shining. */
    public abstract void drawShape(@NonNull Canvas canvas, @NonNull Rect content, @NonNull Paint paint);

    public static int dp(float value) {
        // Uses the system display density rather than a context's. At density 2.0, dp(10) returns
        // 20.
        return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
    }

    public int getShiningPaddingLeft() {
        return shiningPaddingLeft;
    }

    public int getShiningPaddingTop() {
        return shiningPaddingTop;
    }

    public int getShiningPaddingRight() {
        return shiningPaddingRight;
    }

    public int getShiningPaddingBottom() {
        return shiningPaddingBottom;
    }

    public void setShiningPadding(int left, int top, int right, int bottom) {
        shiningPaddingLeft = left;
        shiningPaddingTop = top;
        shiningPaddingRight = right;
        shiningPaddingBottom = bottom;
        // Subclasses size their shape from the bounds minus this padding.
        onBoundsChange(getBounds());
        invalidateSelf();
    }

    /** Turning the shine off stops the sweep; the grey shape stays. */
    public void setShining(boolean shining) {
        this.shining = shining;
        if (!shining) {
            stop();
        }
        invalidateSelf();
    }

    /** Puts the band back at its start. */
    public void resetShine() {
        progress = 0f;
        invalidateSelf();
    }

    @Override
    public void start() {
        // Returns early when shining is off, so no sweep runs for a band that would not be drawn.
        // A second start while running keeps the one existing animator.
        if (!shining || isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(SWEEP_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidateSelf();
        });
        // A restarted sweep goes on from where the band stopped.
        animator.setCurrentFraction(progress);
        animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.cancel();
            // Dropping the reference makes isRunning false and lets the next start build a new
            // animator.
            animator = null;
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        contentRect.set(b.left + shiningPaddingLeft, b.top + shiningPaddingTop,
                b.right - shiningPaddingRight, b.bottom - shiningPaddingBottom);
        // Padding as large as the bounds leaves no area, so neither the grey shape nor the band is
        // painted.
        if (contentRect.width() <= 0 || contentRect.height() <= 0) {
            return;
        }
        drawShape(canvas, contentRect, maskPaint);
        if (shining) {
            // The band is a third of the width wide and travels from fully left of the shape to
            // fully right of it.
            float band = Math.max(1f, contentRect.width() / 3f);
            shinePaint.setShader(new LinearGradient(0f, 0f, band, 0f,
                    new int[]{0x00FFFFFF, 0xAAFFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
            // Example: width 300 gives band 100. At progress 0 the gradient starts at left - 100,
            // wholly left of the shape; at progress 1 it starts at left + 300, the shape's right
            // edge.
            shineMatrix.setTranslate(contentRect.left - band + progress * (contentRect.width() + band), 0f);
            shinePaint.getShader().setLocalMatrix(shineMatrix);
            drawShape(canvas, contentRect, shinePaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        maskPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        maskPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reports translucent whatever alpha or filter is set.
        return PixelFormat.TRANSLUCENT;
    }
}
