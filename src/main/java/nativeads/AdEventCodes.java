package nativeads;

import androidx.annotation.NonNull;

/**
 * Event code constants.
 */

@Deprecated
public class AdEventCodes {
    /**
     * Each value is the numeric suffix of its name as a string. Callers compare strings, so keep
     * each name and value in step.
     */
    @NonNull public static final String EVENT_CODE_3001 = "3001";

    @NonNull public static final String EVENT_CODE_3002 = "3002";

    @NonNull public static final String EVENT_CODE_3003 = "3003";

    @NonNull public static final String EVENT_CODE_3004 = "3004";

    @NonNull public static final String EVENT_CODE_3005 = "3005";

    @NonNull public static final String EVENT_CODE_3006 = "3006";

    @NonNull public static final String EVENT_CODE_3007 = "3007";

    @NonNull public static final String EVENT_CODE_3008 = "3008";

    @NonNull public static final String EVENT_CODE_3009 = "3009";

    @NonNull public static final String EVENT_CODE_3010 = "3010";

    @NonNull public static final String EVENT_CODE_3011 = "3011";
}
