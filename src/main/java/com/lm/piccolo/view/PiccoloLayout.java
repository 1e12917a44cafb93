/*
 * A FrameLayout whose dispatchDraw draws no children. Instead it draws one mask drawable once per
 * visible child, at that child's bounds. After inflation a mask is picked automatically unless one
 * was set before. The mask is registered as a drawable of this view, so its animation can redraw
 * it. The setters only store values; update pushes them to a BaseShiningDrawable mask and starts
 * or stops the animation, so it should follow any change.
 */
package com.lm.piccolo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lm.piccolo.drawable.ImageShiningDrawable;

import shining.BaseShiningDrawable;
import shining.ShiningDrawable;

/**
 * A placeholder group: instead of its children it paints its mask drawable over each visible
 * child's area, and while shining the mask's light band sweeps across. Without a mask the children
 * draw normally.
 */
public class PiccoloLayout extends FrameLayout {

    /**
     * The single mask instance, whose bounds move from child to child during each draw.
     */
    private Drawable maskDrawable;
    /**
     * Defaults to true, so an attached layout starts animating without any setter call.
     */
    private boolean shining = true;
    /**
     * Set by setMaskDrawable even for null. Example: setMaskDrawable(null) before inflation
     * finishes keeps the automatic mask out, so the children draw themselves.
     */
    private boolean maskChosen;
    /** Set while the mask is drawn at each child's bounds, which are not a change to redraw for. */
    private boolean drawingMask;
    /**
     * These are held here and reach the mask only through update.
     */
    private int shiningPaddingLeft;
    private int shiningPaddingTop;
    private int shiningPaddingRight;
    private int shiningPaddingBottom;

    public PiccoloLayout(@NonNull Context context) {
        super(context);
    }

    public PiccoloLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PiccoloLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Unless a mask was set before, a group holding text gets line bars and any other group one
     * solid block.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!maskChosen) {
            boolean text = false;
            for (int i = 0; i < getChildCount(); i++) {
                // One TextView child anywhere is enough; later children that are not text cannot
                // clear the flag.
                text |= getChildAt(i) instanceof TextView;
            }
            installMask(text ? new ShiningDrawable() : new ImageShiningDrawable());
        }
    }

    public Drawable getMaskDrawable() {
        return maskDrawable;
    }

    public void setMaskDrawable(Drawable maskDrawable) {
        maskChosen = true;
        installMask(maskDrawable);
    }

    private void installMask(Drawable drawable) {
        // Setting the current drawable again returns at once, leaving its animation and callback
        // untouched.
        if (drawable == maskDrawable) {
            return;
        }
        // The old mask is stopped and its callback cleared, so it no longer asks this view to
        // redraw.
        if (maskDrawable != null) {
            stopShine();
            maskDrawable.setCallback(null);
        }
        maskDrawable = drawable;
        if (maskDrawable != null) {
            // With this view as its callback, the mask's redraw and scheduling requests reach
            // invalidateDrawable and verifyDrawable here.
            maskDrawable.setCallback(this);
        }
        invalidate();
    }

    public boolean getShining() {
        return shining;
    }

    public void setShining(boolean shining) {
        // Only stored; update or clear applies it to the mask and its animation.
        this.shining = shining;
    }

    public void setShiningPadding(int left, int top, int right, int bottom) {
        shiningPaddingLeft = left;
        shiningPaddingTop = top;
        shiningPaddingRight = right;
        shiningPaddingBottom = bottom;
    }

    /** Pushes the current settings onto the mask and keeps its sweep going from where it is. */
    public void update() {
        if (maskDrawable instanceof BaseShiningDrawable) {
            BaseShiningDrawable mask = (BaseShiningDrawable) maskDrawable;
            mask.setShiningPadding(shiningPaddingLeft, shiningPaddingTop, shiningPaddingRight,
                    shiningPaddingBottom);
            mask.setShining(shining);
        }
        // A detached view never starts the animation here; onAttachedToWindow starts it later if
        // shining is still true.
        if (shining && isAttachedToWindow()) {
            startShine();
        } else {
            stopShine();
        }
        invalidate();
    }

    /** Like update, but the sweep starts over from the left. */
    public void clear() {
        // The animation stops before resetShine, so the start inside update begins from the reset
        // state.
        stopShine();
        if (maskDrawable instanceof BaseShiningDrawable) {
            ((BaseShiningDrawable) maskDrawable).resetShine();
        }
        update();
    }

    private void startShine() {
        if (maskDrawable instanceof Animatable) {
            ((Animatable) maskDrawable).start();
        }
    }

    private void stopShine() {
        if (maskDrawable instanceof Animatable) {
            ((Animatable) maskDrawable).stop();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animation starts on attach even if update was never called, as long as shining is
        // set.
        if (shining) {
            startShine();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before the view leaves the window, so the animation no longer asks it to redraw.
        stopShine();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        if (maskDrawable == null) {
            super.dispatchDraw(canvas);
            return;
        }
        // Any redraw request the mask raises during this loop is ignored by invalidateDrawable, so
        // drawing does not itself ask for another frame.
        drawingMask = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only VISIBLE children get the mask. Example: with three children, one of them GONE,
            // the mask is drawn twice.
            if (child.getVisibility() == VISIBLE) {
                maskDrawable.setBounds(child.getLeft(), child.getTop(), child.getRight(),
                        child.getBottom());
                maskDrawable.draw(canvas);
            }
        }
        drawingMask = false;
    }

    @Override
    public void invalidateDrawable(@NonNull Drawable drawable) {
        if (!drawingMask) {
            super.invalidateDrawable(drawable);
        }
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        // Claiming the mask lets the framework accept redraw and scheduling requests from it, even
        // though it is neither the background nor the foreground.
        return who == maskDrawable || super.verifyDrawable(who);
    }
}
