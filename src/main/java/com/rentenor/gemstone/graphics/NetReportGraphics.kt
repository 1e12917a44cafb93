/*
 * Shows a network report with a large native ad and a button that leads on to TestGifGraphics.
 * onCreate inflates the layout and calls loadAd, which shows a loading state in maxLayout and asks
 * AdManager for the netReportNative unit. The callback either places the new ad in maxLayout or
 * hides the container. The nativeAd field holds the ad on screen so it can be destroyed when
 * replaced and in onDestroy.
 */
package com.rentenor.gemstone.graphics

import android.content.Intent
import android.os.Bundle
import android.view.View
import adunit.AdUnits
import app.ads.NativeAdBase
import ads.AdCallback
import ads.AdManager
import ads.views.MaxShowWatcher
import com.rentenor.gemstone.databinding.ActivityNetReportGraphicsBinding
import com.rentenor.gemstone.share.BaseGraphics

class NetReportGraphics : BaseGraphics() {

    lateinit var binding: ActivityNetReportGraphicsBinding

    private fun onTestClick(sender: View?) {
        val intent = Intent(this, TestGifGraphics::class.java)
        startActivity(intent)
        finish()
    }

    private fun onBackClick(sender: View?) {
        finish()
    }

    var nativeAd: NativeAdBase? = null

    fun loadAd() {
        MaxShowWatcher.showBigLoading(binding.maxLayout, this)
        AdManager.instance.loadNative(
            this,
            AdUnits.netReportNative,
            false,
            object : AdCallback() {
                // A null ad is treated like a failure: the container is hidden instead of being
                // left in the loading state.
                override fun onNativeLoaded(ad: NativeAdBase?) {
                    if (ad == null) {
                        binding.maxLayout.visibility = View.GONE
                    } else {
                        // release the previously shown ad before replacing it
                        nativeAd?.destroy()
                        nativeAd = ad
                        MaxShowWatcher.showBigNativeAd(binding.maxLayout, this@NetReportGraphics, nativeAd!!)
                    }
                }

                override fun onFailed() {
                    binding.maxLayout.visibility = View.GONE
                }

                override fun isActive(): Boolean {
                    return !isFinishing
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNetReportGraphicsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadAd()
        binding.back.setOnClickListener { view -> onBackClick(view) }
        // Going on to the test screen finishes this one, so this screen is not kept behind it.
        binding.go.setOnClickListener { view -> onTestClick(view) }
    }

    override fun onDestroy() {
        // Releases the last shown ad in the same way as onNativeLoaded, then drops the reference so
        // nothing touches it after destruction.
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }
}
