/*
 * Static factory only: the private constructor prevents instances, and each with call makes a
 * fresh builder for the given layout.
 */
package helper;

import com.lm.piccolo.view.PiccoloBuilder;
import com.lm.piccolo.view.PiccoloLayout;

/**
 * Entry point for the placeholder masks: with(layout) returns a builder whose apply() configures
 * that PiccoloLayout.
 */
public final class PiccoloHelper {

    private PiccoloHelper() {
    }

    /** The builder starts from the layout's own mask and shining state. */
    public static PiccoloBuilder with(PiccoloLayout layout) {
        return new PiccoloBuilder(layout);
    }
}
