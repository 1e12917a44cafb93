/*
 * Adapts a MeasurementApi to AbstractBridge by passing each call, with its arguments unchanged, to
 * one delegate. The typed getters are built on the delegate's getValue with fixed indexes: 0 for
 * String, 1 for Long, 2 for Double, 3 for Integer and 4 for Boolean, the same order
 * ModernBridge.getValue uses. Each getter then casts the result. The one-argument
 * getUserProperties becomes the three-argument call with a null origin and a null prefix.
 */
package app.measurement.bridge;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import measurement.EventInterceptor;
import measurement.MeasurementApi;
import measurement.MeasurementEventListener;

import util.Checks;

public final class LegacyBridge extends AbstractBridge {
    /**
     * Set once in the constructor, after the null check, and never reassigned.
     */
    public final MeasurementApi delegate;

    public LegacyBridge(MeasurementApi api) {
        // AbstractBridge's constructor ignores its marker, so passing null is enough.
        super(null);
        Checks.checkNotNull(api);
        delegate = api;
    }

    @Override
    public final void clearConditionalUserProperty(String origin, String name, Bundle params) {
        delegate.clearConditionalUserProperty(origin, name, params);
    }

    @Override
    public final void logEventAt(String origin, String name, Bundle params, long timestamp) {
        delegate.logEventAt(origin, name, params, timestamp);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        delegate.logEvent(origin, name, params);
    }

    @Override
    public final void beginAdUnitExposure(String adUnitId) {
        delegate.beginAdUnitExposure(adUnitId);
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        return delegate.getMaxUserProperties(origin);
    }

    @Override
    public final String getCurrentScreenName() {
        return delegate.getCurrentScreenName();
    }

    @Override
    public final String getStringValue() {
        // A null passes the cast, but any non-String at index 0 throws a ClassCastException.
        return (String) delegate.getValue(0);
    }

    @Override
    public final Object getValue(int index) {
        // This is the raw form; each typed getter calls this same delegate method with its own
        // fixed index.
        return delegate.getValue(index);
    }

    @Override
    public final String getAppInstanceId() {
        return delegate.getAppInstanceId();
    }

    @Override
    public final void endAdUnitExposure(String adUnitId) {
        delegate.endAdUnitExposure(adUnitId);
    }

    @Override
    public final String getCachedAppInstanceId() {
        return delegate.getCachedAppInstanceId();
    }

    @Override
    public final void setConditionalUserProperty(Bundle properties) {
        delegate.setConditionalUserProperty(properties);
    }

    @Override
    public final Long getLongValue() {
        // Index 1 must hold a Long; if the delegate returns an Integer there, for example, this
        // cast fails.
        return (Long) delegate.getValue(1);
    }

    @Override
    public final Double getDoubleValue() {
        return (Double) delegate.getValue(2);
    }

    @Override
    public final Integer getIntegerValue() {
        return (Integer) delegate.getValue(3);
    }

    @Override
    public final Boolean getBooleanValue() {
        // Index 4 is the Boolean slot. ModernBridge sends 4 and every index it does not list to
        // the same getter.
        return (Boolean) delegate.getValue(4);
    }

    @Override
    public final List getConditionalUserProperties(String origin, String prefix) {
        return delegate.getConditionalUserProperties(origin, prefix);
    }

    @Override
    public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        return delegate.getUserProperties(origin, prefix, includeInternal);
    }

    @Override
    public final Map getUserProperties(boolean includeInternal) {
        // The null origin and prefix are passed through as they are, so what they select is for
        // the delegate to decide.
        return delegate.getUserProperties(null, null, includeInternal);
    }

    @Override
    public final void registerEventListener(MeasurementEventListener listener) {
        delegate.registerEventListener(listener);
    }

    @Override
    public final void unregisterEventListener(MeasurementEventListener listener) {
        delegate.unregisterEventListener(listener);
    }

    @Override
    public final void setEventInterceptor(EventInterceptor interceptor) {
        delegate.setEventInterceptor(interceptor);
    }

    @Override
    public final String getCurrentScreenClass() {
        return delegate.getCurrentScreenClass();
    }

    @Override
    public final long generateEventId() {
        return delegate.generateEventId();
    }
}
