/*
 * Holds the settings of one ad request in public final fields that the constructor sets once and
 * the getters return as they are. The two Bundles are stored by reference, so a caller can still
 * change what they contain.
 */
package app.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class AdRequest {
    /**
     * These are the values meant for requestType, but the constructor stores whatever int it is
     * given and checks none of them.
     */
    public static final int TYPE_UNSET = -1;
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_CUSTOM = 1;
    public final String adUnitId;
    public final Bundle customTargeting;
    public final Bundle customExtras;
    public final Context context;
    public final boolean testRequest;
    public final int maxAdSize;
    public final String requestId;
    /**
     * This is the one nullable field, and getContentUrl passes a null through unchanged.
     */
    @Nullable
    public final String contentUrl;
    public final int requestType;

    public AdRequest(@NonNull Context context, @NonNull String adUnitId, @NonNull Bundle customTargeting,
                     @NonNull Bundle customExtras, boolean isTesting, @Nullable Location location, int requestType,
                     int maxAdSize, @Nullable String contentUrl, @NonNull String requestId) {
        this.adUnitId = adUnitId;
        this.customTargeting = customTargeting;
        this.customExtras = customExtras;
        this.context = context;
        // The isTesting argument is kept under the name testRequest and read back through
        // isTestRequest.
        testRequest = isTesting;
        this.requestType = requestType;
        this.maxAdSize = maxAdSize;
        this.contentUrl = contentUrl;
        this.requestId = requestId;
    }

    @Nullable
    public String getContentUrl() {
        return contentUrl;
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    @NonNull
    public String getAdUnitId() {
        return adUnitId;
    }

    @NonNull
    public String getRequestId() {
        return requestId;
    }

    public boolean isTestRequest() {
        return testRequest;
    }

    public int getRequestType() {
        return requestType;
    }

    @NonNull
    public Bundle getCustomExtras() {
        return customExtras;
    }

    /**
     * This returns customTargeting, not customExtras; getCustomExtras returns the other bundle.
     */
    @NonNull
    public Bundle getExtras() {
        return customTargeting;
    }

    public int getMaxAdSize() {
        return maxAdSize;
    }

    /**
     * Has no members and SOURCE retention, so it is gone at runtime and cannot be found by
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RequestType {
    }
}
