/*
 * Shows an animation from the asset neting.png as a waiting screen, then hands off to
 * NetReportGraphics behind an ad. onCreate starts the animation and schedules the NET_GIF message
 * through the base class; when it arrives, onMessage shows the ad, and the ad callback opens the
 * report screen and finishes this one.
 */
package com.rentenor.gemstone.graphics

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import ads.AdCallback
import ads.AdManager
import adunit.AdUnits
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.rentenor.gemstone.databinding.ActivityNetGifGraphicsBinding
import com.rentenor.gemstone.share.BaseGraphics
import constants.MessageCodes
import constants.Delays

class NetGifGraphics : BaseGraphics() {

    lateinit var binding: ActivityNetGifGraphicsBinding

    private fun onCloseClick(sender: View?) {
        finish()
    }

    @SuppressLint("SetTextI18n")
    override fun onMessage(sender: Activity?, id: Int, msg: Message?) {
        if (id == MessageCodes.NET_GIF) {
            AdManager.instance.showAd(this, AdUnits.netReportAd, object : AdCallback() {
                // The success flag is ignored, so the report screen opens whether or not the ad
                // was shown.
                override fun onResult(success: Boolean) {
                    val intent = Intent(this@NetGifGraphics, NetReportGraphics::class.java)
                    startActivity(intent)
                    finish()
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNetGifGraphicsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener { view -> onCloseClick(view) }

        val draw = APNGDrawable(com.github.penfeizhou.animation.loader.AssetStreamLoader(this, "neting.png"))
        draw.setLoopLimit(0)

        binding.apng.setImageDrawable(draw)
        // Delays.NET_GIF sets how long the animation plays before onMessage handles NET_GIF.
        sendMessageDelayed(MessageCodes.NET_GIF, Delays.NET_GIF)
    }
}
