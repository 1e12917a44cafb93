package ads;

/**
 * Controls the video of an ad.
 */
public interface VideoController {
}
