package com.rentenor.gemstone.graphics

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import ads.AdCallback
import ads.AdManager
import placement.AdConfig
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.rentenor.gemstone.databinding.ActivityNetGifGraphicsBinding
import com.rentenor.gemstone.share.BaseGraphics
import messages.Messages
import messages.Tasks

class NetGifGraphics : BaseGraphics() {

    lateinit var binding: ActivityNetGifGraphicsBinding

    private fun onCloseClick(sender: View?) {
        finish()
    }

    @SuppressLint("SetTextI18n")
    override fun onMessage(sender: Activity?, id: Int, msg: Message?) {
        // Whether or not the ad showed, the result opens the report screen and finishes this one,
        // so back from the report does not return to the animation.
        if (id == Messages.Ids.netGifMessage()) {
            AdManager.getInstance().showAd(this, AdConfig.netReportPlacement(), object : AdCallback() {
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

        val draw = APNGDrawable(loader.AssetSource(this, "neting.png"))
        draw.bbkr(0)

        binding.apng.setImageDrawable(draw)
        // The animation stays on screen until this delayed message reaches onMessage.
        sendMessageDelayed(Messages.Ids.netGifMessage(), Tasks.netTask())
    }
}
