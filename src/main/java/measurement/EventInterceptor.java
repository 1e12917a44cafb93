package measurement;

/**
 * Intercepts measurement events before they are logged.
 */
public interface EventInterceptor {
}
