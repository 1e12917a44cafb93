/*
 * Sets the shared app context and debug flag as the process starts, before any activity is
 * created. Later code reads both from the companion.
 */
package com.rentenor.gemstone.share

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import de.blinkt.openvpn.core.VPNLaunchHelper
import lifecycle.ActivityLifecycleTracker

/**
 * The Application: holds the app context and the debug flag, and tracks the activities.
 */
class AppConfig : Application() {

    companion object {
        lateinit var appContext: Context
        var isDebug = false

        fun stopVpn() {
            VPNLaunchHelper.stopOpenVpn()
        }
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this
        // FLAG_DEBUGGABLE is one bit of flags; masking it gives true only for a debuggable build.
        isDebug = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }
}
