/*
 * Stands in for the Google Mobile Ads SDK's ad-loading API (not served here): why a load failed,
 * under the name this project calls (the SDK's LoadAdError).
 */
package adsdk;

public final class AdError {

    /** No ad is available for the request. */
    public static final int NO_FILL = 3;

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
