/*
 * String constants for native ad asset ids, deprecated as a whole. The values are consecutive and
 * each appears once, so every id string maps back to exactly one constant. Because the ids are
 * strings, compare them with equals rather than by reference.
 */
package nativeads;

import androidx.annotation.NonNull;

/**
 * Asset id constants.
 */

@Deprecated
public class UnifiedNativeAdAssetNames {
    /**
     * Each value is a string. Callers compare strings.
     */
    @NonNull public static final String ASSET_HEADLINE = "3001";

    @NonNull public static final String ASSET_CALL_TO_ACTION = "3002";

    @NonNull public static final String ASSET_ICON = "3003";

    @NonNull public static final String ASSET_BODY = "3004";

    @NonNull public static final String ASSET_ADVERTISER = "3005";

    @NonNull public static final String ASSET_STORE = "3006";

    @NonNull public static final String ASSET_PRICE = "3007";

    @NonNull public static final String ASSET_IMAGE = "3008";

    @NonNull public static final String ASSET_STAR_RATING = "3009";

    @NonNull public static final String ASSET_MEDIA_VIDEO = "3010";

    @NonNull public static final String ASSET_ADCHOICES_CONTAINER_VIEW = "3011";
}
