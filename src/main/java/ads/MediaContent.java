package ads;

/**
 * The media (image or video) of an ad.
 */
public interface MediaContent {
}
