/*
 * Supplies a VideoController; the result carries no nullness annotation.
 */
package app.ads.mediation;

import app.adkit.VideoController;

public interface VideoControllerProvider {

    VideoController getVideoController();
}
