package com.rentenor.gemstone.graphics

import ads.AdCallback
import store.AdState
import tracking.Tracker

class ChangePointCallback(private val position: Int, private val graphics: PointsGraphics) :
    AdCallback() {
    /**
     * Runs whether or not the ad showed. Throws if pointsList is null or no longer holds position.
     */
    override fun onResult(success: Boolean) {
        Tracker.getInstance()
            .logPointEvent(
                AdState.getInstance().pointsList?.get(position)!!,
                "event_change_point"
            )
        graphics.finish()
    }
}
