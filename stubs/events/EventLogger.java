/*
 * Stand-in for an app-event logging service (its SDK is not served here): each purchase event is
 * written to the Android log instead of being sent.
 */
package events;

import android.content.Context;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public final class EventLogger {
    private static final String TAG = "EventLogger";

    private final String packageName;

    private EventLogger(Context context) {
        this.packageName = context.getPackageName();
    }

    public static EventLogger newLogger(Context context) {
        return new EventLogger(context);
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency) {
        Log.i(TAG, packageName + " purchase: " + purchaseAmount.toPlainString() + " " + currency.getCurrencyCode());
    }
}
