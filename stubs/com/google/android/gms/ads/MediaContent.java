/*
 * Stand-in for Google Mobile Ads' MediaContent (the SDK is not served here): the media of a native ad,
 * as a MediaView shows it.
 */
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
    Drawable getMainImage();
}
