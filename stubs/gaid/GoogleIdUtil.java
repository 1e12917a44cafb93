/*
 * Stand-in for the advertising-id service (Google Play services' advertising id, not served here).
 * There are no Play services on the device, so it reports the all-zero id that a device without an
 * advertising id reports.
 */
package gaid;

import android.content.Context;

public final class GoogleIdUtil {
    private static final String NO_ADVERTISING_ID = "00000000-0000-0000-0000-000000000000";

    private GoogleIdUtil() {
    }

    public static String getGoogleId(Context context) {
        return NO_ADVERTISING_ID;
    }
}
