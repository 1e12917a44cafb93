/*
 * Stands in for the Google Mobile Ads SDK's ad-loading API (not served here): the revenue an ad
 * event earned, under the name this project calls (the SDK's AdValue).
 */
package adsdk;

import revenue.AdRevenue;

/**
 * Defines only the estimated precision, with the SDK's value 1; the SDK's AdValue also names
 * unknown, publisher-provided and precise.
 */
public final class BidResult extends AdRevenue {

    /** The value is an estimate. */
    public static final int PRECISION_ESTIMATED = 1;

    public BidResult(String currencyCode, int precision, long valueMicros) {
        super(currencyCode, precision, valueMicros);
    }
}
