/*
 * Countdown screen that plays the APNG asset "testing.png" while a label counts down from 3s to
 * 0s, one step per Delays.TICK message. At zero it shows AdUnits.testResultAd, and from that ad's
 * callback it opens TestReportGraphics and closes itself. The label's text is the only countdown
 * state, so onCreate's starting value and onMessage's string checks must agree.
 */
package com.rentenor.gemstone.graphics

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.rentenor.gemstone.databinding.ActivityTestGifGraphicsBinding
import com.rentenor.gemstone.share.BaseGraphics
import ads.AdCallback
import ads.AdManager
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import adunit.AdUnits
import constants.MessageCodes
import constants.Delays

class TestGifGraphics : BaseGraphics() {
    lateinit var binding: ActivityTestGifGraphicsBinding

    private fun onCloseClick(view: View) {
        finish()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestGifGraphicsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener { view -> onCloseClick(view) }
        val apngDrawable = APNGDrawable(AssetStreamLoader(this, "testing.png"))
        apngDrawable.setLoopLimit(0)
        binding.apng.setImageDrawable(apngDrawable)
        // This text is the countdown's starting state; onMessage compares exact strings, so
        // changing the format here stops the countdown.
        binding.time.text = "3s"
        // Arms the first tick; each later tick is re-armed by onMessage.
        resetMessage(MessageCodes.COUNTDOWN, Delays.TICK)
    }

    @SuppressLint("SetTextI18n")
    override fun onMessage(activity: Activity?, id: Int, message: Message?) {
        if (id == MessageCodes.COUNTDOWN) {
            // "3s" and "2s" each re-arm the next tick before stepping down. "1s" steps to "0s"
            // without re-arming, which ends the chain, and any other text is ignored.
            if (binding.time.text.toString() == "3s") {
                resetMessage(MessageCodes.COUNTDOWN, Delays.TICK)
                binding.time.text = "2s"
            } else if (binding.time.text.toString() == "2s") {
                resetMessage(MessageCodes.COUNTDOWN, Delays.TICK)
                binding.time.text = "1s"
            } else if (binding.time.text.toString() == "1s") {
                binding.time.text = "0s"
                // The next screen is opened only from the ad callback, on any result, and finish
                // then removes the countdown from the back stack.
                AdManager.instance.showAd(this, AdUnits.testResultAd,
                    object : AdCallback() {
                        override fun onResult(success: Boolean) {
                            startActivity(Intent(this@TestGifGraphics, TestReportGraphics::class.java))
                            finish()
                        }
                    })
            }
        }
    }
}
