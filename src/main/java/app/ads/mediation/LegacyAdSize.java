/*
 * A deprecated final AdSize that only passes width, height and type on to AdSize.
 */
package app.ads.mediation;

import ads.AdSize;

@Deprecated
public final class LegacyAdSize extends AdSize {

    public LegacyAdSize(int width, int height, int type) {
        super(width, height, type);
    }
}
