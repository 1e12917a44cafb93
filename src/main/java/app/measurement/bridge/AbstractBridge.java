package app.measurement.bridge;

import java.util.Map;

import measurement.MeasurementApi;

/**
 * Common base for the bridges; each subclass implements MeasurementApi plus these typed getters.
 */
public abstract class AbstractBridge implements MeasurementApi {
    public AbstractBridge(BridgeMarker marker) {
    }

    public abstract Map getIdentifier(boolean z);

    public abstract String getAdRequestTimestamp();

    public abstract Double getFloatingStatus();

    public abstract Long getDebugFlags();

    public abstract Boolean getBooleanValue();

    public abstract Integer getIntegerValue();
}
