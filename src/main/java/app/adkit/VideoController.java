package app.adkit;

/**
 * Playback control of an ad's video.
 */
public interface VideoController {
}
