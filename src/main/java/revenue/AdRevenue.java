/*
 * Immutable value object: all three fields are final and set once by the constructor. For example,
 * 1.5 units of a currency is held as valueMicros 1500000.
 */
package revenue;

/**
 * Revenue of one ad event as the ad network reports it: an ISO 4217 currency code, how precise
 * the value is, and the value in millionths of the currency unit.
 */
public class AdRevenue {

    private final String currencyCode;
    private final int precision;
    private final long valueMicros;

    public AdRevenue(String currencyCode, int precision, long valueMicros) {
        this.currencyCode = currencyCode;
        this.precision = precision;
        this.valueMicros = valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getPrecision() {
        return precision;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
