package app.ads.mediation;

import video.AdVideoController;

public interface VideoControllerProvider {

    /**
     * The return value has no nullness annotation, unlike most getters in this package.
     */
    AdVideoController getVideoController();
}
