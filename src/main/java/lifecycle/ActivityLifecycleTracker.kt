/*
 * Counts started activities to tell when the app comes to the foreground or goes to the
 * background. Each created activity is added to the shared ad manager's activity list and removed
 * when destroyed. When the count rises from 0 to 1, a ready splash ad opens ReStartGraphics. When
 * it falls back to 0, a connection still CONNECTING or DISCONNECTING is forced to DISCONNECTED,
 * and the ad manager is told the app is in the background.
 */
package lifecycle

import ads.views.AdDisplay
import ads.views.AdViews
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.store.AdState
import com.rentenor.gemstone.graphics.ReStartGraphics
import com.rentenor.gemstone.share.AppConfig
import adunit.AdUnits
import constants.ConnectionStates

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    // Number of started activities; 0 means the app is in the background
    var activityCount = 0
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AdViews.instance.adManager.activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        AdViews.instance.adManager.activities.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Pre-increment means only the first start (0 to 1) counts as a return to the foreground.
        // Starts after that only raise the count.
        if (++activityCount == 1) {
            // The splash is skipped when the started activity's class name contains
            // LaunchGraphics.
            if (!activity.localClassName.contains("LaunchGraphics")) {
                val ready = AdDisplay.instance.isReady
                // Both checks must pass: the display is ready and canShow allows the splash unit.
                // Otherwise the user simply returns to the activity.
                if (ready && AdDisplay.instance.canShow(AdUnits.splashAd)) activity.startActivity(
                    Intent(
                        activity,
                        ReStartGraphics::class.java
                    )
                )
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Only the last stop (1 to 0) runs the background handling.
        if (--activityCount == 0) {
            // In either of these two states, going to the background resets the state and
            // sets the index to -1.
            if (AdState.instance.connectionState == ConnectionStates.CONNECTING || AdState.instance.connectionState == ConnectionStates.DISCONNECTING) {
                AdState.instance.connectionState = ConnectionStates.DISCONNECTED
                // An index of -1 means no entry is selected. stopVpn is called after the state is
                // reset.
                AdState.instance.currentIndex = -1
                AppConfig.stopVpn()
            }
            AdViews.instance.adManager.onBackground()
        }
    }

}
