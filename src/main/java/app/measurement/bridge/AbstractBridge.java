/*
 * A base for measurement bridges. It adds typed value getters and a one-argument getUserProperties
 * to MeasurementApi, and its constructor ignores the marker it is given.
 */
package app.measurement.bridge;

import java.util.Map;

import measurement.MeasurementApi;

public abstract class AbstractBridge implements MeasurementApi {
    public AbstractBridge(BridgeMarker marker) {
    }

    public abstract Map getUserProperties(boolean includeInternal);

    public abstract String getStringValue();

    public abstract Double getDoubleValue();

    public abstract Long getLongValue();

    public abstract Boolean getBooleanValue();

    public abstract Integer getIntegerValue();
}
