/*
 * Stands in for the Google Mobile Ads SDK's ad-loading API (not served here): why a load failed,
 * under the name this project calls (the SDK's LoadAdError).
 */
package adsdk;

/**
 * Only a message is kept in this stub; the SDK's LoadAdError also carries an error code and a
 * domain.
 */
public final class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
