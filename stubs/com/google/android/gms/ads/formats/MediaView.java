/*
 * Stand-in for Google Mobile Ads' older formats.MediaView (the SDK is not served here): the view type
 * the app's native-ad interface returns for video.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
