/*
 * Stand-in for Google Mobile Ads' native MediaView (the SDK is not served here): shows the main image
 * of the media content it is given.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Replaces what the view shows with the content's main image; content without one leaves it empty. */
    public void setMediaContent(MediaContent mediaContent) {
        removeAllViews();
        Drawable image = mediaContent == null ? null : mediaContent.getMainImage();
        if (image == null) {
            return;
        }
        // Only a still image is shown: video content, which the SDK's MediaView plays, is never
        // played here.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(image);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
