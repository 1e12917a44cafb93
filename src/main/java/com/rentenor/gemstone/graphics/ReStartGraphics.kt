/*
 * Shows the launch layout again while a splash ad loads, then closes. onCreate starts loading and
 * schedules SPLASH and NEXT. SPLASH shows the ad and, on its result, cancels NEXT and finishes;
 * NEXT, if it runs first, preloads a splash ad and finishes without showing one.
 */
package com.rentenor.gemstone.graphics

import android.app.Activity
import android.os.Bundle
import android.os.Message
import ads.AdCallback
import ads.AdManager
import adunit.AdUnits
import com.rentenor.gemstone.databinding.ActivityLaunchGraphicsBinding
import com.rentenor.gemstone.share.BaseGraphics
import constants.Delays
import constants.MessageCodes

class ReStartGraphics : BaseGraphics() {

    var binding: ActivityLaunchGraphicsBinding? = null
    var firstLaunch = true


    override fun onMessage(sender: Activity?, id: Int, msg: Message) {
        if (id == MessageCodes.SPLASH) {
            AdManager.instance.showAd(
                this,
                AdUnits.splashAd,
                object : AdCallback() {
                    override fun canShow(): Boolean {
                        return true
                    }

                    // Runs whether or not the ad was shown, since success is not checked.
                    override fun onResult(success: Boolean) {
                        // Removing NEXT keeps it from calling preloadSplash and finish
                        // again after the ad has closed the screen.
                        removeMessages(MessageCodes.NEXT)
                        finish()
                    }
                })
        } else if (id == MessageCodes.NEXT) {
            AdManager.instance.preloadSplash()
            this.finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLaunchGraphicsBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Loading starts at once, so the splash ad has until SPLASH fires to become ready.
        AdManager.instance.loadSplash(
            this@ReStartGraphics,
            false
        )

        // Which message fires first depends on Delays.SPLASH_AD and Delays.NEXT; either path ends
        // by finishing the activity.
        sendMessageDelayed(
            MessageCodes.SPLASH, Delays.SPLASH_AD
        )

        sendMessageDelayed(
            MessageCodes.NEXT, Delays.NEXT
        )
    }
}
