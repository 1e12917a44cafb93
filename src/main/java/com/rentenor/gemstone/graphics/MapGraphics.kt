/*
 * Shows where the currently selected points entry is located. Its IP details are fetched, and the
 * result is then handed to the handler as IP_LOADED, where the text views are filled and a web map
 * is loaded at the returned coordinates. A native ad fills maxLayout or hides it when none comes.
 * Leaving by the back control or the back key first goes through the mapBackAd ad, and the refresh
 * button fetches the details again behind a loading dialog.
 */
package com.rentenor.gemstone.graphics

import android.app.Activity
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.View
import com.rentenor.gemstone.databinding.ActivityMapGraphicsBinding
import com.rentenor.gemstone.share.BaseGraphics
import com.rentenor.gemstone.volley.fastjson.IpConfig
import ads.AdCallback
import ads.AdManager
import ads.views.MaxShowWatcher
import adunit.AdUnits
import callback.ResultCallback
import constants.MessageCodes
import overlay.LoadingDialog
import app.ads.NativeAdBase
import app.remote.RemoteApi
import app.store.AdState

class MapGraphics : BaseGraphics() {
    lateinit var rootView: ActivityMapGraphicsBinding
    /**
     * Created only by a refresh, so the first load shows no dialog.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Kept so that it can be destroyed when a newer ad replaces it or when the screen is
     * destroyed.
     */
    var nativeAd: NativeAdBase? = null
    /**
     * Written by the fetch callback and read when IP_LOADED is handled.
     */
    var ipConfig: IpConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = ActivityMapGraphicsBinding.inflate(layoutInflater)
        setContentView(rootView.root)

        loadAd()

        rootView.back.setOnClickListener { onExitClicked(this, it) }
        rootView.refresh.setOnClickListener { onRefreshClicked(this, it) }

        fetchIpConfig(false)
    }


    private fun fetchIpConfig(showLoading: Boolean) {
        if (showLoading) {
            loadingDialog = LoadingDialog(this).apply { show() }
        }
        RemoteApi.getInstance().fetchIpConfig(
            AdState.instance.points?.locationIp ?: "",
            object : ResultCallback<IpConfig>() {
                override fun onSuccess(m: IpConfig) {
                    loadingDialog?.dismiss()
                    ipConfig = m
                    // The views are updated in onMessage, not inside this callback.
                    sendMessage(MessageCodes.IP_LOADED)
                }
            })
    }

    override fun onMessage(activity: Activity?, id: Int, message: Message?) {
        if (id == MessageCodes.IP_LOADED) {
            rootView.ip.text = ipConfig?.state
            // With latitude "40.7" and leftSides "-74.0", the URL becomes
            // ".../maps/@40.7,-74.0,9z". A null field would appear as "null" in the URL.
            rootView.map.loadUrl("https://google.com/maps/@${ipConfig?.latitude},${ipConfig?.leftSides},9z")
            rootView.ipName.text = ipConfig?.ipAddress
            rootView.ipLat.text = ipConfig?.latitude
            rootView.ipLng.text = ipConfig?.leftSides
        }
    }

    private fun loadAd() {
        MaxShowWatcher.showBigLoading(rootView.maxLayout, this)
        AdManager.instance.loadNative(
            this,
            AdUnits.mapNativeAd,
            false,
            object : AdCallback() {
                override fun isActive(): Boolean {
                    // Reports false once the screen is finishing, so the ad manager can tell that
                    // the screen is closing.
                    return !isFinishing
                }

                override fun onNativeLoaded(ad: NativeAdBase?) {
                    // A null ad hides the slot, the same as a failure does.
                    if (ad == null) {
                        rootView.maxLayout.visibility = View.GONE
                        return
                    }
                    // Release the previous ad before keeping the new one
                    nativeAd?.destroy()
                    nativeAd = ad
                    MaxShowWatcher.showMiddleNativeAd(
                        rootView.maxLayout,
                        this@MapGraphics,
                        ad
                    )
                }

                override fun onFailed() {
                    rootView.maxLayout.visibility = View.GONE
                }
            }
        )
    }

    private fun finishWithAd() {
        AdManager.instance.showAd(
            this,
            AdUnits.mapBackAd,
            object : AdCallback() {
                override fun onResult(success: Boolean) {
                    // finish runs whatever the result is, so the screen closes even when no ad is
                    // shown.
                    finish()
                }
            }
        )
    }

    override fun onDestroy() {
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }

    /**
     * Returning true consumes the back key, so the screen closes only after the ad callback calls
     * finish.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?) = if (keyCode == KeyEvent.KEYCODE_BACK) {
        finishWithAd()
        true
    } else {
        super.onKeyDown(keyCode, event)
    }

    companion object {
        private fun onRefreshClicked(graphics: MapGraphics, view: View) {
            // A refresh shows the loading dialog, which is dismissed when the new details arrive.
            graphics.fetchIpConfig(true)
        }

        private fun onExitClicked(graphics: MapGraphics, view: View) {
            graphics.finishWithAd()
        }
    }
}
