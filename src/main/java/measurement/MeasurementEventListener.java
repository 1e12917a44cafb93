package measurement;

/**
 * Is told of logged measurement events.
 */
public interface MeasurementEventListener {
}
