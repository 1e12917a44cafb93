package video;

/**
 * Controls the video of a mediated ad.
 */
public interface AdVideoController {
}
