/*
 * Stand-in for Google Mobile Ads' NativeAdView (the SDK is not served here): the frame of a native ad
 * that knows which of its views shows which asset; a tap on any of them is a click on the ad it shows.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View priceView;
    private View starRatingView;
    private View storeView;
    private View advertiserView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View headlineView) {
        this.headlineView = headlineView;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View bodyView) {
        this.bodyView = bodyView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View iconView) {
        this.iconView = iconView;
    }

    public View getPriceView() {
        return priceView;
    }

    public void setPriceView(View priceView) {
        this.priceView = priceView;
    }

    public View getStarRatingView() {
        return starRatingView;
    }

    public void setStarRatingView(View starRatingView) {
        this.starRatingView = starRatingView;
    }

    public View getStoreView() {
        return storeView;
    }

    public void setStoreView(View storeView) {
        this.storeView = storeView;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    public void setAdvertiserView(View advertiserView) {
        this.advertiserView = advertiserView;
    }

    /** Binds the ad to this view; called after the asset views are registered, each tap on one is a click. */
    public void setNativeAd(NativeAd nativeAd) {
        // Only taps are wired here; the SDK's NativeAdView also tracks impressions, which this
        // stub never reports.
        View[] assets = {mediaView, headlineView, bodyView, callToActionView, iconView, priceView,
                starRatingView, storeView, advertiserView};
        for (View asset : assets) {
            if (asset != null) {
                asset.setOnClickListener(view -> nativeAd.performClick());
            }
        }
    }
}
