/*
 * Declares the contract for a template-based ad whose assets are looked up by string key. Callers
 * read text and images by name, report clicks per asset name, and handle impressions, teardown and
 * measurement. The nested callbacks receive the ad itself, plus the asset name for clicks.
 */
package app.ads;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adkit.MediaContent;

import java.util.List;

public interface CustomTemplateAd {
    @Nullable
    List<String> getAvailableAssetNames();
    @Nullable
    String getTemplateId();
    @Nullable
    MediaContent getMediaContent();
    @Nullable
    CharSequence getText(@NonNull String key);
    @Nullable
    NativeAdBase.Image getImage(@NonNull String key);
    @NonNull
    DisplayOpenMeasurement getDisplayOpenMeasurement();
    void performClick(@NonNull String assetName);
    void trackImpression();
    void destroy();

    @NonNull
    String VIDEO_MEDIA_VIEW_KEY = "_videoMediaView";

    public interface DisplayOpenMeasurement {
        void attachTo(@NonNull View view);
        boolean start();
    }

    public interface AssetClickListener {
        void onAssetClick(@NonNull CustomTemplateAd ad, @NonNull String assetName);
    }

    public interface ImpressionListener {
        void onImpression(@NonNull CustomTemplateAd ad);
    }
}
