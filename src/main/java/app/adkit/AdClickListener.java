/*
 * Gets one call per ad click, carrying the BidResult for that click.
 */
package app.adkit;

import adsdk.BidResult;

/**
 * Told of each click on an ad, with the revenue the click earned.
 */
public interface AdClickListener {
    void onAdClick(BidResult bidResult);
}
