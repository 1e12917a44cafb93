package com.rentenor.gemstone.graphics

import android.app.Activity
import android.os.Bundle
import android.os.Message
import ads.AdCallback
import ads.AdManager
import placement.AdConfig
import com.rentenor.gemstone.databinding.ActivityLaunchGraphicsBinding
import com.rentenor.gemstone.share.BaseGraphics
import messages.Messages
import messages.Tasks

class ReStartGraphics : BaseGraphics() {

    var binding: ActivityLaunchGraphicsBinding? = null
    var firstLaunch = true


    override fun onMessage(sender: Activity?, id: Int, msg: Message) {
        if (id == Messages.Ids.splashMessage()) {
            AdManager.getInstance().showAd(
                this,
                AdConfig.splashPlacement(),
                object : AdCallback() {
                    // Forces this placement to be shown.
                    override fun shouldShow(): Boolean {
                        return true
                    }

                    override fun onResult(success: Boolean) {
                        // Removing nextMessage keeps it from calling preloadSplash and finish
                        // again after the ad has closed the screen.
                        removeMessage(Messages.Ids.nextMessage())
                        finish()
                    }
                })
        } else if (id == Messages.Ids.nextMessage()) {
            // Reached only if the ad result has not removed this message first. It closes the
            // screen without waiting for the ad.
            AdManager.getInstance().preloadSplash()
            this.finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLaunchGraphicsBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Loading starts at once, so the splash ad has until splashTask fires to become ready.
        AdManager.getInstance().loadSplash(
            this@ReStartGraphics,
            false
        )

        sendMessageDelayed(
            Messages.Ids.splashMessage(), Tasks.splashTask()
        )

        sendMessageDelayed(
            Messages.Ids.nextMessage(), Tasks.nextTask()
        )
    }
}
