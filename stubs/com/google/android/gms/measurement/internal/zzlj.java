/*
 * Stand-in for the measurement SDK's internal user-property parcel (obfuscated name kept; the SDK is not
 * served here): one user property, its name and its value.
 */
package com.google.android.gms.measurement.internal;

public final class zzlj {
    /** The property's name. */
    public final String iNbkbYY;
    private final Object value;

    public zzlj(String name, Object value) {
        this.iNbkbYY = name;
        this.value = value;
    }

    /** The property's value, or null when it is unset. */
    public Object brllkbb() {
        return value;
    }
}
