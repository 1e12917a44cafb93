/*
 * Stands in for the Google Mobile Ads SDK's ad-loading API (not served here): one ad request, under
 * the name this project calls (the SDK's AdRequest). The plain stand-in takes no targeting.
 */
package adsdk;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
