/*
 * Runs the startup screen, which keeps a spinning logo up until four launch steps are marked done
 * and then requests the launch ad. Step 0 is a handler delay, step 1 is the ad list (fetched after
 * product info), step 2 is the points list, and step 3 is the ads setup that follows the consent
 * check. Each step is marked through markStepDone, whether it succeeded or failed. The ad result
 * or the LOAD_TIMEOUT message then leads to goToMain, which first asks for policy agreement when
 * none is stored. In the background, failed reports are resent and a one-time log is uploaded.
 */
package com.rentenor.gemstone.graphics

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.animation.LinearInterpolator
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.rentenor.gemstone.databinding.ActivityLaunchGraphicsBinding
import com.rentenor.gemstone.share.BaseGraphics
import com.rentenor.gemstone.volley.fastjson.MaxAd
import com.rentenor.gemstone.volley.fastjson.NoteLog
import com.rentenor.gemstone.volley.fastjson.Points
import com.rentenor.gemstone.volley.fastjson.ProductInfo
import ads.AdCallback
import ads.AdManager
import adunit.AdUnits
import listeners.PolicyListener
import callback.ResultCallback
import com.rentenor.gemstone.share.AppConfig
import constants.MessageCodes
import config.PrefKeys
import constants.Delays
import overlay.PolicyDialog
import app.vpn.VpnPinger
import app.remote.RemoteApi
import app.store.AdState
import app.store.PrefsStore
import app.timer.TimerManager
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class LaunchGraphics : BaseGraphics() {
    var rootView: ActivityLaunchGraphicsBinding? = null
    private var consentInformation: ConsentInformation? = null

    // One flag per launch step; the launch ad is requested once all are set
    var loadFlags = arrayListOf(false, false, false, false)
    /**
     * True when product info had to be fetched during this launch, and false when AdState already
     * held it.
     */
    var initialLoad = true
    private val launchHandled = AtomicBoolean(false)
    /**
     * Kept so that onDestroy can cancel the endlessly repeating rotation.
     */
    private var animator: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = ActivityLaunchGraphicsBinding.inflate(layoutInflater)
        setContentView(rootView?.root)

        val pref = PrefsStore.instance
        pref.recordFirstLaunch()

        loadFlags = arrayListOf(false, false, false, false)

        // Step 0 completes only after Delays.SPLASH, so the splash stays up at least that long.
        sendMessageDelayed(MessageCodes.SPLASH_DELAY, Delays.SPLASH)

        val animator = ObjectAnimator.ofFloat(rootView?.anim, "rotation", 0f, 360f)
        animator.duration = 2000
        animator.interpolator = LinearInterpolator()
        // One turn per 2000 ms with a linear interpolator gives a steady 180 degrees per second,
        // repeated until the screen is destroyed.
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.start()
        this.animator = animator


        // In debug builds, reset clears any stored consent and the EEA debug geography makes the
        // consent form appear on the test device on every start.
        val params: ConsentRequestParameters
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        if (AppConfig.isDebug) {
            consentInformation?.reset()
            val debugSettings = ConsentDebugSettings.Builder(this)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("43BB12F7947F4BFFD33FE53A5F2BBEC1")
                .build()

            params = ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .setTagForUnderAgeOfConsent(false)
                .build()
        } else {
            params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()
        }

        // On a successful update, the form is shown if it is required, and ads start after it
        // closes. On a failed update, ads start anyway, so startup is never held up by consent.
        consentInformation?.requestConsentInfoUpdate(this, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) {
                initializeAds()
            }
        }, {
            initializeAds()
        })

        // Consent granted in an earlier session lets ads start at once. The consent callback may
        // later call initializeAds again, and the loadFlags[3] check keeps that second call from
        // marking step 3 or scheduling the timeout twice.
        if (consentInformation?.canRequestAds() == true) {
            initializeAds()
        }

        // Product info and points load in parallel, while the ad list waits until product info has
        // answered.
        uploadNoteLog()
        resendUploadLogs()
        loadProductInfo()
        loadPointsList()
    }

    /**
     * Sends the reports that failed earlier, one after the other, by the type before "_" in the
     * key: 0 a connect report's JSON, 1 a revenue report's URL. A sent one leaves the queue; one
     * that fails again stops the run and stays for the next start.
     */
    private fun resendUploadLogs() {
        val pref = PrefsStore.instance
        // A null key means the queue is empty, and that ends the chain.
        val key = pref.getNextUploadKey() ?: return
        // Each callback captures the key that was sent, so a success removes exactly that entry
        // before the next key is read. onError is not overridden, so a failure neither removes the
        // entry nor continues the chain.
        fun <T> sent() = object : ResultCallback<T>() {
            override fun onSuccess(m: T) {
                pref.removeUploadLog(key)
                resendUploadLogs()
            }
        }
        // For example, the key "0_5" gives "0" and is posted as a connect report. Any other
        // prefix, or a key with no "_" at all, is requested as a URL.
        if (key.substringBefore('_') == "0") {
            RemoteApi.getInstance().postNoteLog(pref.getValue(key), sent())
        } else {
            RemoteApi.getInstance().requestUrlText(pref.getValue(key), sent())
        }
    }

    private fun uploadNoteLog() {
        val pref = PrefsStore.instance
        // The flag is set only on success, so a failed upload is tried again on the next launch.
        if (pref.getFlag(PrefKeys.logUploaded)) return
        RemoteApi.getInstance().uploadPartyFixLog(object : ResultCallback<NoteLog>() {
            override fun onSuccess(m: NoteLog) {
                pref.putFlag(PrefKeys.logUploaded, true)
            }
        })
    }


    private fun markStepDone(step: Int) {
        // Steps finish from network callbacks and from the handler, and the lock keeps each set
        // and check together. Every call made once all flags are true sends LOAD_FINISHED again.
        synchronized(this@LaunchGraphics) {
            loadFlags[step] = true
            if (loadFlags.contains(false)) return
            sendMessage(MessageCodes.LOAD_FINISHED)
        }
    }


    private fun loadPointsList() {
        // A points list already cached in AdState skips the fetch and marks the step done
        // immediately.
        if (AdState.instance.pointsList == null
        ) {
            RemoteApi.getInstance().fetchPoints(object : ResultCallback<List<Points>>() {
                // A failed fetch still completes step 2, so startup continues without a points
                // list.
                override fun onError() {
                    markStepDone(2)
                }

                override fun onSuccess(m: List<Points>) {
                    // "us" entries go to the front of the list
                    val rearranged = ArrayList<Points>()
                    for (item in m) {
                        // Because each "us" entry is inserted at index 0, later ones come before
                        // earlier ones: [a, us1, b, us2] becomes [us2, us1, a, b].
                        if (item.sweetlyName == "us") {
                            rearranged.add(0, item)
                        } else {
                            rearranged.add(item)
                        }
                    }
                    AdState.instance.pointsList = rearranged
                    // The rearranged list has the same size as m, so this check guards index 0.
                    // The selected entry becomes the first item, which is a "us" entry whenever
                    // one exists.
                    if (m.isNotEmpty()) {
                        AdState.instance.points = rearranged[0]
                    }
                    VpnPinger.pingAll(handler)
                    RemoteApi.getInstance().refreshPointsIfStale()
                    markStepDone(2)
                }
            })
        } else {
            markStepDone(2)
        }
    }


    private fun initializeAds() {
        // This runs on every call, even when step 3 is already done.
        MobileAds.initialize(this)
        if (AppConfig.isDebug) {
            val testDeviceIds = arrayListOf("43BB12F7947F4BFFD33FE53A5F2BBEC1")
            val configuration = RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(configuration)
        }
        if (!loadFlags[3]) {
            markStepDone(3)
            // Delays.LAUNCH_TIMEOUT caps the wait for the launch ad, and goToMain clears it.
            sendMessageDelayed(MessageCodes.LOAD_TIMEOUT, Delays.LAUNCH_TIMEOUT)
        }
    }

    override fun onMessage(activity: Activity?, id: Int, message: Message) {
        when (id) {
            MessageCodes.SPLASH_DELAY -> {
                markStepDone(0)
            }

            MessageCodes.LOAD_FINISHED -> {
                // onResult passes whether the ad succeeded on to goToMain, and isAdAllowed reports
                // the stored policy agreement.
                AdManager.instance.apply {
                    init(this@LaunchGraphics, true)
                    attach(this@LaunchGraphics)
                    showAd(
                        this@LaunchGraphics,
                        AdUnits.launchAd,
                        object : AdCallback() {
                            override fun onResult(success: Boolean) {
                                goToMain(success)
                            }

                            override fun canShow(): Boolean {
                                return true
                            }

                            override fun isAdAllowed(): Boolean {
                                return PrefsStore.instance.getFlag(PrefKeys.policyAgreed)
                            }
                        }
                    )
                }
            }

            // The timeout sends the user on with no ad shown. When the ad answers first, goToMain
            // removes this pending message.
            MessageCodes.LOAD_TIMEOUT -> {
                goToMain(false)
            }

            // This screen needs no action when pinging finishes.
            MessageCodes.PING_FINISHED -> {

            }
        }
    }

    private fun loadMaxAds() {
        // An ad list already cached in AdState skips the fetch.
        if (AdState.instance.maxAds == null) {
            RemoteApi.getInstance().loadAdList(object :
                ResultCallback<List<MaxAd>>() {
                override fun onStart() {
                    TimerManager.instance.setAdListTime(Delays.START)
                }

                override fun onError() {
                    // A failed fetch still completes step 1.
                    markStepDone(1)
                }

                override fun onSuccess(m: List<MaxAd>) {
                    AdState.instance.maxAds = m
                    TimerManager.instance.setAdListTime(Delays.AD_LIST)
                    markStepDone(1)
                }
            })
        } else {
            markStepDone(1)
        }
    }

    private fun loadProductInfo() {
        if (AdState.instance.productInfo == null) {
            initialLoad = true
            RemoteApi.getInstance().fetchProductInfo(object : ResultCallback<ProductInfo>() {
                override fun onStart() {
                    TimerManager.instance.setProductInfoTime(Delays.START)
                }

                override fun onError() {
                    // A failure here still moves on to the ad list, so step 1 is marked done
                    // either way.
                    loadMaxAds()
                }

                override fun onSuccess(m: ProductInfo) {
                    AdState.instance.productInfo = m
                    TimerManager.instance.setProductInfoTime(Delays.PRODUCT_INFO)
                    loadMaxAds()
                }
            })
        } else {
            initialLoad = false
            loadMaxAds()
        }
    }

    override fun onDestroy() {
        animator?.cancel()
        super.onDestroy()
    }

    private fun goToMain(show: Boolean) {
        // Removing the timeout keeps it from calling goToMain a second time after the ad result
        // has already done so.
        removeMessages(MessageCodes.LOAD_TIMEOUT)
        AdManager.instance.release()
        // With agreement stored, the main screen opens directly, and the "show" extra carries
        // whether the ad succeeded.
        if (PrefsStore.instance.getFlag(PrefKeys.policyAgreed)) {
            startActivity(Intent(this, MainGraphics::class.java).putExtra("show", show))
            finish()
            return
        }
        // Policy not yet agreed: ask first, then show the ad and continue
        val callback = object : PolicyListener {
            // Accepting shows the launch ad through ToMainCallback, which opens the main screen
            // afterwards. Dismissing closes the app screen without going on.
            override fun accept() {
                AdManager.instance.showAd(
                    this@LaunchGraphics,
                    AdUnits.launchAd,
                    ToMainCallback(this@LaunchGraphics)
                )
            }

            override fun dismiss() {
                finish()
            }
        }
        val dialog = PolicyDialog(this, callback)
        dialog.show()
    }

    /**
     * Records the policy agreement only once the ad shown after acceptance has reported, and then
     * opens the main screen with the ad result as "show".
     */
    private class ToMainCallback(
        private val graphics: LaunchGraphics,
    ) : AdCallback() {

        override fun onResult(success: Boolean) {
            PrefsStore.instance.putFlag(PrefKeys.policyAgreed, true)
            graphics.startActivity(
                Intent(
                    graphics,
                    MainGraphics::class.java
                ).putExtra("show", success)
            )

            graphics.finish()
        }
    }
}
