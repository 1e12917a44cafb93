package nativeads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * This interface has a single method, so it can be given as a lambda.
 */
public interface OnAdManagerAdViewLoadedListener {
    /**
     * Called with a loaded {@link AdManagerAdView}.
     */
    void onAdManagerAdViewLoaded(@NonNull AdManagerAdView adManagerAdView);
}
