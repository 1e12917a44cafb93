package app.ads;

import androidx.annotation.NonNull;

/**
 * Codes are Strings, not ints. Compare them with equals, not ==.
 */
public class NativeAdErrorCodes {

    /**
     * The codes run consecutively from 3001 to 3011.
     */
    @NonNull
    public static final String CODE_3001 = "3001";

    @NonNull
    public static final String CODE_3002 = "3002";

    @NonNull
    public static final String CODE_3003 = "3003";

    @NonNull
    public static final String CODE_3004 = "3004";

    @NonNull
    public static final String CODE_3005 = "3005";

    @NonNull
    public static final String CODE_3006 = "3006";

    @NonNull
    public static final String CODE_3007 = "3007";

    @NonNull
    public static final String CODE_3008 = "3008";

    @NonNull
    public static final String CODE_3009 = "3009";

    @NonNull
    public static final String CODE_3010 = "3010";

    @NonNull
    public static final String CODE_3011 = "3011";
}
