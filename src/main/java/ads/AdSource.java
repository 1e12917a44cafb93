package ads;

/**
 * A source that serves ads.
 */
public interface AdSource {
}
