/*
 * Deprecated request options that add test, media, image and native settings to the location and
 * targeting data.
 */
package app.ads.mediation;

import androidx.annotation.NonNull;

import java.util.Map;

import app.ads.NativeAdOptions;
import nativeads.AdOptions;

@Deprecated
public interface LegacyAdOptions extends LegacyLocationInfo {
    boolean isTesting();

    /**
     * The return type is a raw Map, so the compiler checks neither its keys nor its values.
     */
    @NonNull
    Map getMediationExtras();

    boolean isStartMuted();

    @Deprecated
    @NonNull
    AdOptions getAdOptions();

    boolean isRequestMultipleImages();

    @NonNull
    NativeAdOptions getNativeAdOptions();

    float getAspectRatio();
}
