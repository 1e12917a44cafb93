/*
 * report loads the slot's stored counts and adds one show when shown is true, otherwise one click.
 * It then saves the counts back and logs the new totals with the status text.
 */
package views

import app.store.PrefsStore
import app.ui.AppUtils

/**
 * Counts each ad slot's shows and clicks of the UTC day in the preferences; the daily caps are
 * checked against these counts.
 */
object AdStats {

    fun report(shown: Boolean, placement: Int, status: String) {
        val prefs = PrefsStore.instance
        val count = prefs.getMaxLocation(placement)
        if (shown) count.showCount++ else count.clickCount++
        prefs.saveMaxLocation(placement, count)
        AppUtils.logDebug("$status - ${if (shown) "show" else "click"} $placement - today ${count.showCount} shows, ${count.clickCount} clicks")
    }
}
