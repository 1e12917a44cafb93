/*
 * Unlike logEvent, logEventInternal takes two boolean flags and a timestamp, and checkOrigin can
 * reject an origin by throwing. Where MeasurementApi reads a typed value through one indexed
 * getValue, this interface has one getter per type: String, Long, Double, Integer and Boolean. The
 * non-String getters return boxed types, so each may be null. getUserPropertyList returns a typed
 * list, unlike the raw List and Map of the prefix queries.
 */
package measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzlj;

import java.util.List;
import java.util.Map;

/**
 * The service of a measurement session that logs events and keeps user properties.
 */
public interface MeasurementService {
    void clearConditionalUserProperty(String origin, String name, Bundle params);

    void logEventInternal(String origin, String name, Bundle params, boolean withSession, boolean checkOrigin,
                          long timestamp);

    void logEvent(String origin, String name, Bundle params);

    /** Throws when the origin may not use measurement. */
    void checkOrigin(String origin);

    String getCurrentScreenName();

    String getCurrentScreenClass();

    String getStringValue();

    String getAppInstanceId();

    Long getLongValue();

    Double getDoubleValue();

    Integer getIntegerValue();

    Boolean getBooleanValue();

    List getConditionalUserProperties(String origin, String prefix);

    Map getUserProperties(String origin, String prefix, boolean includeInternal);

    List<zzlj> getUserPropertyList(boolean includeInternal);

    void registerEventListener(MeasurementEventListener listener);

    void unregisterEventListener(MeasurementEventListener listener);

    void setEventInterceptor(EventInterceptor interceptor);

    void setConditionalUserProperty(Bundle properties);
}
