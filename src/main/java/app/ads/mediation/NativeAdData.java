/*
 * Holds the assets of one native ad, such as headline, body, images, icon, rating, store, price
 * and media, in public mutable fields. Getters and setters read and write these fields directly,
 * with no checks and no copying. A subclass can override only the members that are not final: the
 * view-tracking hooks, cleanup, setAdView, the mapped-view pair, the impression-override pair and
 * the aspect-ratio methods. Only extras starts with an object; every other reference field keeps
 * its Java default until something sets it.
 */
package app.ads.mediation;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

import app.adkit.MediaContent;
import nativeads.NativeAdAdapter.AdImage;

public abstract class NativeAdData {
    public String headline;
    /**
     * This is a raw List. getImages returns it typed as List<AdImage> without checking its
     * elements, so anything written straight into this public field comes out there unchecked.
     */
    public List images;
    public String body;
    public AdImage icon;
    public String callToAction;
    public String advertiser;
    /**
     * The rating is boxed. If a caller unboxes getStarRating into a double while the field is
     * null, a NullPointerException is thrown.
     */
    public Double starRating;
    public String storeName;
    public String price;
    public boolean overrideImpressionRecording;
    public boolean overrideClickHandling;
    public MediaContent mediaContent;
    public View adView;
    /**
     * Because this starts as an empty Bundle, getExtras works before setExtras is ever called.
     * setExtras replaces this object outright instead of merging into it.
     */
    public Bundle extras = new Bundle();
    public boolean hasVideoContent;
    public View mapped;
    /**
     * Zero until it is set; getMediaAspectRatio returns it unchanged.
     */
    public float mediaAspectRatio;
    public Object extraObject;

    /**
     * Unlike the final getAdView, this setter is not final, so a subclass can intercept the
     * assignment.
     */
    public void setAdView(@NonNull View view) {
        adView = view;
    }

    @NonNull
    public final View getAdView() {
        return adView;
    }

    @NonNull
    public final String getCallToAction() {
        return callToAction;
    }

    public final void setCallToAction(@NonNull String callToAction) {
        this.callToAction = callToAction;
    }

    @NonNull
    public final String getHeadline() {
        return headline;
    }

    public final void setHeadline(@NonNull String headline) {
        this.headline = headline;
    }

    @NonNull
    public final AdImage getIcon() {
        return icon;
    }

    public final void setIcon(@NonNull AdImage image) {
        icon = image;
    }

    @NonNull
    public final List<AdImage> getImages() {
        return images;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up through getImages.
     */
    public final void setImages(@NonNull List<AdImage> images) {
        this.images = images;
    }

    @NonNull
    public final String getBody() {
        return body;
    }

    public final void setBody(@NonNull String body) {
        this.body = body;
    }

    @NonNull
    public final String getAdvertiser() {
        return advertiser;
    }

    public final void setAdvertiser(@NonNull String advertiser) {
        this.advertiser = advertiser;
    }

    @NonNull
    public final Double getStarRating() {
        return starRating;
    }

    public final void setStarRating(@NonNull Double starRating) {
        this.starRating = starRating;
    }

    @NonNull
    public final String getStoreName() {
        return storeName;
    }

    public final void setStoreName(@NonNull String storeName) {
        this.storeName = storeName;
    }

    @NonNull
    public final String getPrice() {
        return price;
    }

    public final void setPrice(@NonNull String price) {
        this.price = price;
    }


    public boolean isOverrideImpressionRecording() {
        return overrideImpressionRecording;
    }

    public void setOverrideImpressionRecording(boolean overrideImpressionRecording) {
        this.overrideImpressionRecording = overrideImpressionRecording;
    }

    public final boolean isOverrideClickHandling() {
        return overrideClickHandling;
    }

    public final void setOverrideClickHandling(boolean overrideClickHandling) {
        this.overrideClickHandling = overrideClickHandling;
    }


    @NonNull
    public final MediaContent getMediaContent() {
        return mediaContent;
    }

    public final void setMediaContent(@NonNull MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }



    @NonNull
    public final Bundle getExtras() {
        return this.extras;
    }

    public final void setExtras(@NonNull Bundle bundle) {
        this.extras = bundle;
    }

    public final boolean hasVideoContent() {
        return this.hasVideoContent;
    }

    public final void setHasVideoContent(boolean hasVideoContent) {
        this.hasVideoContent = hasVideoContent;
    }


    /**
     * Does nothing here. The other tracking methods and cleanup below are empty as well, unless a
     * subclass overrides them.
     */
    public void trackView(@NonNull View view) {
    }

    /**
     * The two maps take asset names to views, split into clickable and non-clickable; this base
     * version ignores all three arguments.
     */
    public void trackViews(@NonNull View containerView, @NonNull Map<String, View> clickableAssetViews,
                           @NonNull Map<String, View> nonClickableAssetViews) {
    }

    public void untrackView(@NonNull View view) {
    }

    public void cleanup() {
    }


    public float getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    public void setMediaAspectRatio(float mediaAspectRatio) {
        this.mediaAspectRatio = mediaAspectRatio;
    }

    /**
     * Returns the constant 0.0F whatever setMediaAspectRatio has stored, and
     * getDefaultImageAspectRatio below returns 0.0F too.
     */
    public float getDefaultMediaAspectRatio() {
        return 0.0F;
    }

    public float getDefaultImageAspectRatio() {
        return 0.0F;
    }


    @NonNull
    public View getMapped() {
        return mapped;
    }

    public void setMapped(@NonNull View view) {
        mapped = view;
    }

    @NonNull
    public final Object getExtraObject() {
        return extraObject;
    }

    public final void setExtraObject(@NonNull Object extraObject) {
        this.extraObject = extraObject;
    }
}
