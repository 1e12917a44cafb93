/*
 * Shows a connection report screen that fills in the current point's details from AdState, loads a
 * native ad into maxLayout and, while connected, keeps a connected-time label ticking. The
 * "connectedReport" intent extra is stored in connected, and that flag drives three things:
 * whether the timer starts, which native ad request is made, and whether leaving the screen first
 * shows AdUnits.reportBackAd. The speed and net test buttons open their animation screens only
 * when AdState reports CONNECTED. Otherwise they show a BrowserDialog whose connect action
 * broadcasts the point and closes this screen. nativeAd holds the single ad on display and is
 * destroyed when it is replaced or when the activity is destroyed.
 */
package com.rentenor.gemstone.graphics

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.View
import app.ads.NativeAdBase
import app.ui.AppUtils
import ads.AdCallback
import ads.AdManager
import ads.views.MaxShowWatcher
import adunit.AdUnits
import com.rentenor.gemstone.databinding.ActivityReportGraphicsBinding
import com.rentenor.gemstone.share.BaseGraphics
import listeners.BrowserListener
import app.store.AdState
import constants.ConnectionStates
import constants.MessageCodes
import constants.Delays
import app.ping.Timeouts
import events.EventHub
import overlay.BrowserDialog
import java.text.SimpleDateFormat

@SuppressLint("SimpleDateFormat")
class ReportGraphics : BaseGraphics() {
    /**
     * Assigned in onCreate; onMessage and every ad callback read it, so they depend on onCreate
     * having run first.
     */
    lateinit var binding: ActivityReportGraphicsBinding
    /**
     * Copied from the intent in onCreate and read later by finishWithAd, so the back-ad decision
     * follows the value the screen was opened with.
     */
    var connected = false
    /**
     * Shared by the first label write in onCreate and every timer tick, so both render the same
     * spaced "HH : mm : ss" layout.
     */
    val timeFormat = SimpleDateFormat("HH : mm : ss")
    /**
     * The native ad currently shown, if any; this activity destroys it before replacing it and in
     * onDestroy.
     */
    var nativeAd: NativeAdBase? = null

    override fun onMessage(activity: Activity?, id: Int, message: Message?) {
        // The message re-arms itself before updating the label, so the label refreshes once per
        // Delays.TICK for as long as messages arrive; onCreate starts the chain only when
        // connected.
        if (id == MessageCodes.REPORT_TIMER) {
            resetMessage(MessageCodes.REPORT_TIMER, Delays.TICK)
            binding.connectTime.text = AppUtils.formatConnectedTime(timeFormat)
        }
    }

    private fun onSpeedTestClick(activity: ReportGraphics, view: View?) {
        // Any state other than CONNECTED falls through to the dialog instead of opening the test
        // screen.
        if (AdState.instance.connectionState == ConnectionStates.CONNECTED) {
            startActivity(Intent(activity, TestGifGraphics::class.java))
        } else {
            BrowserDialog(this, object : BrowserListener {
                override fun connect() {
                    // When the user connects from the dialog, the current point, if present, is
                    // posted as "event_change_point" and the report screen closes.
                    if (AdState.instance.points != null) {
                        EventHub.instance().post(AdState.instance.points!!, "event_change_point")
                    }
                    activity.finish()
                }
            }).show()
        }
    }

    private fun onNetTestClick(activity: ReportGraphics, view: View?) {
        // Same gate as the speed test, but this branch opens NetGifGraphics.
        if (AdState.instance.connectionState == ConnectionStates.CONNECTED) {
            startActivity(Intent(activity, NetGifGraphics::class.java))
        } else {
            BrowserDialog(this, object : BrowserListener {
                override fun connect() {
                    if (AdState.instance.points != null) {
                        EventHub.instance().post(AdState.instance.points!!, "event_change_point")
                    }
                    activity.finish()
                }
            }).show()
        }
    }

    private fun onBackClick(activity: ReportGraphics, view: View?) {
        // Routed through finishWithAd so the back button and the back key leave the screen the
        // same way.
        activity.finishWithAd()
    }

    override fun onDestroy() {
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }

    /**
     * When connected, finish is deferred to the ad callback, and onResult finishes whatever the
     * success value is; when not connected, the screen closes at once.
     */
    fun finishWithAd() {
        if (connected) {
            AdManager.instance.showAd(this, AdUnits.reportBackAd,
                object : AdCallback() {
                    override fun onResult(success: Boolean) {
                        finish()
                    }
                })
        } else {
            finish()
        }
    }

    /**
     * A connected request that yields a null ad falls back to exactly one unconnected request.
     * That unconnected branch hides the layout on null rather than recursing, so the chain ends
     * there. For example: loadAd(true) → null → loadAd(false), which shows the placeholder again →
     * null → layout hidden.
     */
    fun loadAd(connected: Boolean) {
        // Placeholder until a result arrives. It is hidden on onFailed or when no ad is
        // available.
        MaxShowWatcher.showBigLoading(binding.maxLayout, this)
        if (connected) {
            AdManager.instance.loadNative(this, AdUnits.reportNativeAd, true,
                object : AdCallback() {
                    override fun isActive(): Boolean {
                        // Tells the callback the activity is no longer active once it is
                        // finishing.
                        return !isFinishing
                    }
                    override fun onFailed() {
                        binding.maxLayout.visibility = View.GONE
                    }
                    override fun onNativeLoaded(ad: NativeAdBase?) {
                        if (ad == null) {
                            // No ad for the connected slot: retry as not connected
                            loadAd(false)
                        } else {
                            // The previous ad is released before its reference is overwritten, so
                            // replacing an ad does not leave the old one alive.
                            nativeAd?.destroy()
                            nativeAd = ad
                            MaxShowWatcher.showBigNativeAd(binding.maxLayout, this@ReportGraphics, nativeAd!!)
                        }
                    }
                })
        } else {
            AdManager.instance.loadNative(this, AdUnits.reportNativeAd, false,
                object : AdCallback() {
                    override fun isActive(): Boolean {
                        return !isFinishing
                    }
                    override fun onFailed() {
                        binding.maxLayout.visibility = View.GONE
                    }
                    override fun onNativeLoaded(ad: NativeAdBase?) {
                        if (ad == null) {
                            binding.maxLayout.visibility = View.GONE
                        } else {
                            nativeAd?.destroy()
                            nativeAd = ad
                            MaxShowWatcher.showBigNativeAd(binding.maxLayout, this@ReportGraphics, nativeAd!!)
                        }
                    }
                })
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportGraphicsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra counts as not connected.
        connected = intent.getBooleanExtra("connectedReport", false)
        loadAd(connected)
        binding.back.setOnClickListener { view -> onBackClick(this, view) }
        binding.signal.setOnClickListener { view -> onNetTestClick(this, view) }
        binding.speed.setOnClickListener { view -> onSpeedTestClick(this, view) }
        val connectTime = binding.connectTime
        // Written once here even when the screen is not connected, so the label still shows a
        // value when no timer runs.
        connectTime.text = AppUtils.formatConnectedTime(timeFormat)
        if (connected) {
            resetMessage(MessageCodes.REPORT_TIMER, Delays.TICK)
        }
        // With no point in AdState, the point views keep whatever the layout defines.
        val myPoints = AdState.instance.points
        if (myPoints != null) {
            binding.pointIcon.setImageBitmap(AppUtils.loadBitmap(myPoints.sweetlyName))
            binding.pointName.text = myPoints.locationNames?.get("en")
            binding.pointIp.text = myPoints.locationIp
            // A timeout equal to Timeouts.unreachable() shows "N/A"; any other value is shown with
            // a suffix, e.g. 85 becomes "85ms".
            binding.pointCmd.text = if (myPoints.cmdTimeout == Timeouts.unreachable()) {
                "N/A"
            } else {
                "${myPoints.cmdTimeout}ms"
            }
            // A null usage shows as "0%"; 42 shows as "42%".
            binding.pointUsage.text = "${myPoints.makeUsage ?: 0}%"
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key, so the default back handling does not run and
        // finishWithAd decides when to finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithAd()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
