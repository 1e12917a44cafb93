package helper;

import android.view.ViewGroup;

import com.lm.piccolo.view.PiccoloBuilder;
import com.lm.piccolo.view.PiccoloLayout;

/**
 * Entry point for the placeholder masks: with(view) returns a builder whose apply() configures
 * that PiccoloLayout, or every PiccoloLayout inside a plain group.
 */
public final class PiccoloHelper {

    private PiccoloHelper() {
    }

    /** The builder starts from the layout's own mask and shining state. */
    public static PiccoloBuilder with(PiccoloLayout layout) {
        return new PiccoloBuilder(layout);
    }

    public static PiccoloBuilder with(ViewGroup group) {
        return new PiccoloBuilder(group);
    }
}
