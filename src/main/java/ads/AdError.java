package ads;

/**
 * An error reported by an ad source.
 */
public interface AdError {
}
