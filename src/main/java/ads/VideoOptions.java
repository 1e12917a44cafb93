package ads;

/**
 * Options for the video of an ad.
 */
public interface VideoOptions {
}
