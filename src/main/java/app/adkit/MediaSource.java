package app.adkit;

/**
 * A source an ad's media can be set from.
 */
public interface MediaSource {
}
