/*
 * Gives access to a session's four parts. The tracker's begin and end calls take a time as a long,
 * Clock offers an elapsedRealtime reading, and Utils hands out event ids.
 */
package measurement;

/**
 * One measurement session: its service, its ad exposure tracker, its clock and its utils.
 */
public interface MeasurementSession {
    MeasurementService getService();

    AdExposureTracker getAdExposureTracker();

    Clock getClock();

    Utils getUtils();

    /** Times how long each ad unit is shown. */
    interface AdExposureTracker {
        void beginExposure(String adUnitId, long elapsedRealtime);

        void endExposure(String adUnitId, long elapsedRealtime);
    }

    interface Clock {
        long elapsedRealtime();
    }

    interface Utils {
        long generateEventId();
    }
}
