package app.measurement.bridge;

/**
 * Constructor parameter type of {@link AbstractBridge}; the bridges pass {@code null}.
 */
public final class BridgeMarker {

}
