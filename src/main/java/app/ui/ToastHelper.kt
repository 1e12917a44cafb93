/*
 * Throttles short toasts for every caller through one shared instance reached via instance. The
 * fields carry the last shown text and times between calls.
 */
package app.ui

import android.widget.Toast
import com.rentenor.gemstone.share.AppConfig

class ToastHelper {
    var lastAttemptMillis = 0L
    var shownAtMillis = 0L
    var lastMessage = ""
    /**
     * Only the first non-empty message sees this as true. Nothing resets it, so every later call
     * takes the timed branch.
     */
    var ready = true

    // Shows the message unless the same text was already shown within the last two seconds.
    fun showToast(message: String?) {
        if (!message.isNullOrEmpty()) {
            if (ready) {
                ready = false
                shownAtMillis = System.currentTimeMillis()
                lastMessage = message
                Toast.makeText(AppConfig.appContext, message, Toast.LENGTH_SHORT).show()
            } else {
                lastAttemptMillis = System.currentTimeMillis()
                when {
                    // For example, "A" is shown at 0 ms. "A" again at 1500 ms is dropped, and "A"
                    // at 2500 ms shows because 2500 − 0 > 2000. Dropped calls update
                    // lastAttemptMillis but not shownAtMillis.
                    lastAttemptMillis - shownAtMillis > 2000 -> {
                        lastMessage = message
                        shownAtMillis = lastAttemptMillis
                        Toast.makeText(AppConfig.appContext, message, Toast.LENGTH_SHORT)
                            .show()
                    }
                    lastMessage != message -> {
                        lastMessage = message
                        shownAtMillis = lastAttemptMillis
                        Toast.makeText(AppConfig.appContext, message, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
    }

    object SingletonHolder {
        val toastHelper = ToastHelper()
    }

    companion object {
        val instance: ToastHelper
            get() = SingletonHolder.toastHelper
    }
}
