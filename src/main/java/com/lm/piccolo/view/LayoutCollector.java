/*
 * A static helper with a private constructor that walks a view tree depth first. It appends each
 * PiccoloLayout it finds to the caller's list and never clears that list.
 */
package com.lm.piccolo.view;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Finds the PiccoloLayouts in a view tree.
 */
public final class LayoutCollector {

    private LayoutCollector() {
    }

    /**
     * Adds view itself if it is a PiccoloLayout, otherwise each PiccoloLayout below it in tree
     * order. The inside of a PiccoloLayout is not searched: it paints its own mask.
     */
    public static void collectPiccoloLayouts(View view, List<PiccoloLayout> out) {
        if (view instanceof PiccoloLayout) {
            out.add((PiccoloLayout) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited by index, so the list follows child order; a view that is
            // neither a group nor a PiccoloLayout adds nothing.
            for (int i = 0; i < group.getChildCount(); i++) {
                collectPiccoloLayouts(group.getChildAt(i), out);
            }
        }
    }
}
