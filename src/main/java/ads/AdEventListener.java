package ads;

/**
 * Receives the events of an ad.
 */
public interface AdEventListener {
}
