/*
 * Implements the bridge on top of a MeasurementSession. Most calls go to the MeasurementService
 * that was taken from the session once, at construction. Ad exposure timing, event ids and
 * logEvent go back through the session on every call. Unlike LegacyBridge, the typed getters call
 * their own service methods, and getValue chooses among them by index. The one-argument
 * getUserProperties builds its own map from the service's property list instead of delegating.
 */
package app.measurement.bridge;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.google.android.gms.measurement.internal.zzlj;

import java.util.List;
import java.util.Map;

import measurement.EventInterceptor;
import measurement.MeasurementEventListener;
import measurement.MeasurementService;
import measurement.MeasurementSession;

import util.Checks;

public final class ModernBridge extends AbstractBridge {
    public final MeasurementSession session;
    public final MeasurementService measurement;

    public ModernBridge(@NonNull MeasurementSession session) {
        // AbstractBridge ignores the marker, so null is passed.
        super(null);
        Checks.checkNotNull(session);
        this.session = session;
        // The service is kept from this moment on, but logEvent still reads session.getService()
        // afresh on each call.
        this.measurement = session.getService();
    }

    @Override
    public final void clearConditionalUserProperty(String origin, String name, Bundle params) {
        measurement.clearConditionalUserProperty(origin, name, params);
    }

    @Override
    public final void logEventAt(String origin, String name, Bundle params, long timestamp) {
        // Forwards with the fixed flags true and false, plus the caller's timestamp.
        measurement.logEventInternal(origin, name, params, true, false, timestamp);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        session.getService().logEvent(origin, name, params);
    }

    @Override
    public final void beginAdUnitExposure(String adUnitId) {
        // The time comes from the session clock's elapsedRealtime, the same source
        // endAdUnitExposure uses, so both ends of an exposure share one time base.
        session.getAdExposureTracker().beginExposure(adUnitId, session.getClock().elapsedRealtime());
    }

    // Validates the origin; the result is always 25.
    @Override
    public final int getMaxUserProperties(String origin) {
        measurement.checkOrigin(origin);
        // This value is fixed, whereas LegacyBridge asks its delegate for it.
        return 25;
    }

    @Override
    public final String getCurrentScreenName() {
        return measurement.getCurrentScreenName();
    }

    @Override
    public final String getStringValue() {
        return measurement.getStringValue();
    }

    @Override
    public final String getAppInstanceId() {
        return measurement.getAppInstanceId();
    }

    @Override
    public final String getCachedAppInstanceId() {
        // Calls the same service method as getAppInstanceId, so both getters return the same
        // value.
        return measurement.getAppInstanceId();
    }

    @Override
    public final void endAdUnitExposure(String adUnitId) {
        session.getAdExposureTracker().endExposure(adUnitId, session.getClock().elapsedRealtime());
    }

    @Override
    public final String getCurrentScreenClass() {
        return measurement.getCurrentScreenClass();
    }

    @Override
    public final long generateEventId() {
        // Event ids come from the session's utils, not from the measurement service.
        return session.getUtils().generateEventId();
    }

    @Override
    public final Long getLongValue() {
        return measurement.getLongValue();
    }

    @Override
    public final Double getDoubleValue() {
        return measurement.getDoubleValue();
    }

    @Override
    public final Integer getIntegerValue() {
        return measurement.getIntegerValue();
    }

    @Override
    public final Boolean getBooleanValue() {
        return measurement.getBooleanValue();
    }

    @Override
    public final List getConditionalUserProperties(String origin, String prefix) {
        return measurement.getConditionalUserProperties(origin, prefix);
    }

    @Override
    public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        return measurement.getUserProperties(origin, prefix, includeInternal);
    }

    // Keeps only the entries whose value is not null.
    @Override
    public final Map getUserProperties(boolean includeInternal) {
        List<zzlj> propertyList = measurement.getUserPropertyList(includeInternal);
        // The capacity is the list size, an upper bound because entries with null values are
        // skipped. For example, three properties with one null value give a map of two entries.
        ArrayMap<String, Object> trimmed = new ArrayMap<>(propertyList.size());
        for (zzlj property : propertyList) {
            Object value = property.brllkbb();
            if (value != null) {
                // Entries are keyed by iNbkbYY. If two properties share a key, the one later in
                // the list replaces the earlier one.
                trimmed.put(property.iNbkbYY, value);
            }
        }
        return trimmed;
    }

    // 0: String, 1: Long, 2: Double, 3: Integer, anything else: Boolean.
    @Override
    public final Object getValue(final int index) {
        switch (index) {
            case 0: {
                return this.measurement.getStringValue();
            }
            case 1: {
                return this.measurement.getLongValue();
            }
            case 2: {
                return this.measurement.getDoubleValue();
            }
            case 3: {
                return this.measurement.getIntegerValue();
            }
            // Index 4 and any other int, whether negative or too large, end up here, so
            // getValue(9) returns getBooleanValue().
            default: {
                return this.measurement.getBooleanValue();
            }
        }
    }

    @Override
    public final void registerEventListener(MeasurementEventListener listener) {
        measurement.registerEventListener(listener);
    }

    @Override
    public final void unregisterEventListener(MeasurementEventListener listener) {
        measurement.unregisterEventListener(listener);
    }

    @Override
    public final void setEventInterceptor(EventInterceptor interceptor) {
        measurement.setEventInterceptor(interceptor);
    }

    @Override
    public final void setConditionalUserProperty(Bundle properties) {
        measurement.setConditionalUserProperty(properties);
    }
}
