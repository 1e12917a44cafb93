package app.ads.mediation;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

import app.adkit.MediaContent;
import nativeads.NativeAdAdapter.AdImage;

/**
 * Mutable holder of native ad assets. The fields are public, so they can change without going
 * through the setters.
 */
public abstract class NativeAdData {
    public String headline;
    public List images;
    public String body;
    public AdImage icon;
    public String callToAction;
    public String advertiser;
    public Double starRating;
    public String storeName;
    public String price;
    public boolean overrideImpressionRecording;
    public boolean overrideClickHandling;
    public MediaContent mediaContent;
    public View adView;
    /**
     * Only extras is set at construction. The other reference fields start null, and their getters
     * return null until set.
     */
    public Bundle extras = new Bundle();
    public boolean hasVideoContent;
    public View mapped;
    public float mediaAspectRatio;
    public Object extraObject;

    /**
     * Not final, unlike getAdView, so subclasses can change how the view is stored.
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

    public final void setCallToAction(@NonNull String str) {
        callToAction = str;
    }

    @NonNull
    public final String getHeadline() {
        return headline;
    }

    public final void setHeadline(@NonNull String str) {
        headline = str;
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

    public final void setImages(@NonNull List<AdImage> list) {
        images = list;
    }

    @NonNull
    public final String getBody() {
        return body;
    }

    public final void setBody(@NonNull String str) {
        body = str;
    }

    @NonNull
    public final String getAdvertiser() {
        return advertiser;
    }

    public final void setAdvertiser(@NonNull String str) {
        advertiser = str;
    }

    @NonNull
    public final Double getStarRating() {
        return starRating;
    }

    public final void setStarRating(@NonNull Double d) {
        starRating = d;
    }

    @NonNull
    public final String getStoreName() {
        return storeName;
    }

    public final void setStoreName(@NonNull String str) {
        storeName = str;
    }

    @NonNull
    public final String getPrice() {
        return price;
    }

    public final void setPrice(@NonNull String str) {
        price = str;
    }


    /**
     * Unlike the click-handling pair below, these accessors are not final and can be overridden.
     */
    public boolean isOverrideImpressionRecording() {
        return overrideImpressionRecording;
    }

    public void setOverrideImpressionRecording(boolean z) {
        overrideImpressionRecording = z;
    }

    public final boolean isOverrideClickHandling() {
        return overrideClickHandling;
    }

    public final void setOverrideClickHandling(boolean z) {
        overrideClickHandling = z;
    }


    @NonNull
    public final MediaContent getMediaContent() {
        return mediaContent;
    }

    public final void setMediaContent(@NonNull MediaContent mediationNativeAdContent) {
        mediaContent = mediationNativeAdContent;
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

    public final void setHasVideoContent(boolean z) {
        this.hasVideoContent = z;
    }


    /**
     * The tracking hooks and cleanup do nothing here; any behavior comes from a subclass override.
     */
    public void trackView(@NonNull View view) {
    }

    public void trackViews(@NonNull View view, @NonNull Map<String, View> map, @NonNull Map<String, View> map1) {
    }

    public void untrackView(@NonNull View view) {
    }

    public void cleanup() {
    }


    /**
     * The field starts at 0.0 and stays there until setMediaAspectRatio runs.
     */
    public float getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    public void setMediaAspectRatio(float f) {
        mediaAspectRatio = f;
    }

    /**
     * Both defaults return 0.0 here and are overridable.
     */
    public float getDefaultMediaAspectRatio() {
        return 0.0F;
    }

    public float getDefaultImageAspectRatio() {
        return 0.0F;
    }


    /**
     * Not final, unlike most accessors in this class.
     */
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
