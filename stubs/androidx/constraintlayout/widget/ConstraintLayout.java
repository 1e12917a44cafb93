/*
 * Stand-in for ConstraintLayout (its AAR needs resources that cannot be compiled here): a FrameLayout
 * with the constructors inflation uses; the constraint attributes are not applied.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Children are placed by FrameLayout's gravity in this stub, at the top-start corner unless they
 * set layout_gravity, where ConstraintLayout places them by their constraints.
 */
public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
