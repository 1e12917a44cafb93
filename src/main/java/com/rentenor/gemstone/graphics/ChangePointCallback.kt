/*
 * Once the ad shown for a point change reports its result, whatever the success flag, sends the
 * chosen stored point as event_change_point and closes PointsGraphics.
 */
package com.rentenor.gemstone.graphics

import ads.AdCallback
import app.store.AdState
import events.EventHub

class ChangePointCallback(private val position: Int, private val graphics: PointsGraphics) :
    AdCallback() {
    override fun onResult(success: Boolean) {
        EventHub.instance()
            .post(
                AdState.instance.pointsList?.get(position)!!,
                "event_change_point"
            )
        graphics.finish()
    }
}
