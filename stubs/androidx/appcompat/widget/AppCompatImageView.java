/*
 * Stand-in for AppCompat's AppCompatImageView (its AAR needs resources that cannot be compiled here):
 * a plain ImageView with the constructors inflation uses.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * app:srcCompat and the tint attributes are not read in this stub; AppCompat's class applies them
 * when inflated.
 */
public class AppCompatImageView extends ImageView {

    public AppCompatImageView(Context context) {
        super(context);
    }

    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
