/*
 * Declares the operations only. Events take an origin, a name and a Bundle of parameters, and
 * logEventAt also takes a timestamp. Ad exposure has begin and end calls keyed by the same ad unit
 * id. Listeners are registered and unregistered, while the interceptor has a single setter.
 * getValue picks a typed value by index, and generateEventId returns a long id.
 */
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * The measurement calls an app makes: events, user properties, ad exposure, identity and screen.
 */
public interface MeasurementApi {
    void clearConditionalUserProperty(String origin, String name, Bundle params);

    void logEventAt(String origin, String name, Bundle params, long timestamp);

    void logEvent(String origin, String name, Bundle params);

    void beginAdUnitExposure(String adUnitId);

    void endAdUnitExposure(String adUnitId);

    int getMaxUserProperties(String origin);

    String getCurrentScreenName();

    String getCurrentScreenClass();

    /** 0: String, 1: Long, 2: Double, 3: Integer, 4: Boolean. */
    Object getValue(int index);

    String getAppInstanceId();

    String getCachedAppInstanceId();

    void setConditionalUserProperty(Bundle properties);

    List getConditionalUserProperties(String origin, String prefix);

    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    void registerEventListener(MeasurementEventListener listener);

    void unregisterEventListener(MeasurementEventListener listener);

    void setEventInterceptor(EventInterceptor interceptor);

    long generateEventId();
}
