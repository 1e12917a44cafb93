/*
 * Collects a mask drawable, a shining flag and four shining paddings through chained setters, then
 * writes them into one PiccoloLayout or into every PiccoloLayout nested under a ViewGroup. Built
 * from a PiccoloLayout, it starts from that layout's current mask and flag, plus its padding when
 * the mask is a BaseShiningDrawable. Built from a plain ViewGroup, it starts from field defaults.
 * apply() picks the targets, and applyTo() writes the settings and then either clears or updates
 * each layout.
 */
package com.lm.piccolo.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import shining.BaseShiningDrawable;

import java.util.ArrayList;
import java.util.List;

public class PiccoloBuilder {

    public final View view;

    public Drawable maskDrawable;

    public boolean shining;

    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    public boolean clearOnApply;

    /**
     * Padding is read only when the mask is a BaseShiningDrawable; with any other mask, or none,
     * all four stay 0.
     */
    public PiccoloBuilder(PiccoloLayout view) {
        this.view = view;
        maskDrawable = view.getMaskDrawable();
        shining = view.getShining();

        if (maskDrawable instanceof BaseShiningDrawable) {
            paddingLeft = ((BaseShiningDrawable) maskDrawable).getShiningPaddingLeft();
            paddingTop = ((BaseShiningDrawable) maskDrawable).getShiningPaddingTop();
            paddingRight = ((BaseShiningDrawable) maskDrawable).getShiningPaddingRight();
            paddingBottom = ((BaseShiningDrawable) maskDrawable).getShiningPaddingBottom();
        }
    }

    /**
     * Nothing is read from the view here, so the mask stays null, shining false and padding 0
     * until the setters change them.
     */
    public PiccoloBuilder(ViewGroup view) {
        this.view = view;
    }

    public PiccoloBuilder setMaskDrawable(Drawable maskDrawable) {
        this.maskDrawable = maskDrawable;
        return this;
    }

    public PiccoloBuilder setShining(boolean shining) {
        this.shining = shining;
        return this;
    }

    public PiccoloBuilder setShiningPaddingLeft(int shiningPaddingLeft) {
        this.paddingLeft = shiningPaddingLeft;
        return this;
    }

    public PiccoloBuilder setShiningPaddingTop(int shiningPaddingTop) {
        this.paddingTop = shiningPaddingTop;
        return this;
    }

    public PiccoloBuilder setShiningPaddingRight(int shiningPaddingRight) {
        this.paddingRight = shiningPaddingRight;
        return this;
    }

    public PiccoloBuilder setShiningPaddingBottom(int shiningPaddingBottom) {
        this.paddingBottom = shiningPaddingBottom;
        return this;
    }

    public PiccoloBuilder setClearOnApply(boolean clearOnApply) {
        this.clearOnApply = clearOnApply;
        return this;
    }

    /**
     * A PiccoloLayout target gets the settings directly. Any other view is searched for nested
     * PiccoloLayouts, and if none is found nothing changes.
     */
    public void apply() {
        if (view instanceof PiccoloLayout) {
            applyTo((PiccoloLayout) view);
        } else {
            List<PiccoloLayout> shimmerLayouts = new ArrayList<>();

            // Gather every PiccoloLayout inside the view tree
            LayoutCollector.collectPiccoloLayouts(view, shimmerLayouts);

            if (shimmerLayouts.size() > 0) {
                for (PiccoloLayout layout : shimmerLayouts) {
                    applyTo(layout);
                }
            }
        }
    }

    /**
     * clear() or update() runs only after all three setters, so it acts on the new mask, flag and
     * padding.
     */
    public final void applyTo(PiccoloLayout layout) {
        layout.setShining(shining);
        layout.setMaskDrawable(maskDrawable);
        layout.setShiningPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        if (clearOnApply) {
            layout.clear();
        } else {
            layout.update();
        }
    }
}
