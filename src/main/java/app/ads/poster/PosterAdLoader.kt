/*
 * Loads a poster-style native ad as soon as an instance is constructed, and holds the result until
 * a holder can display it. The constructor routes load success to the companion's onAdLoaded and
 * registers a listener that clears loadedAd on error, show, click, unveil and dismiss, reporting
 * events through RemoteApi. bindAd may run before or after loading finishes. Because onAdLoaded
 * calls bindAd again with the stored activity, placement and holder, whichever call comes second
 * hands loadedAd to an open holder.
 */
package app.ads.poster

import android.app.Activity
import views.AdConfig
import views.AdHolder
import views.AdStats
import app.ads.NativeAdBase
import app.ads.NativeAdOptions
import app.remote.RemoteApi
import app.ui.AppUtils
import com.rentenor.gemstone.volley.fastjson.MaxAd
import com.rentenor.gemstone.volley.fastjson.Points
import adsdk.AdError
import adsdk.AdRequest
import adsdk.BidResult
import adsdk.PosterLoader
import adsdk.PosterLoaderListener

class PosterAdLoader(var points: Points?, var maxAd: MaxAd, var activity: Activity) {
    var loadTime = 0L
    var adHolder: AdHolder? = null
    var placement = 0
    var loadedAd: NativeAdBase? = null
    var shown = false
    /**
     * Defaults to true, and bindAd sets it from the holder's isReady; onUnveil records this
     * loader's activity in the shared poster state only while it is true.
     */
    var ready = true
    var loading = true

    /**
     * The label depends only on whether points is null, and is used in the log lines and passed to
     * AdStats.report.
     */
    val connectionStatus: String
        get() = if (points == null) "未连接原生" else "已连接原生"

    init {
        AppUtils.logDebug("请求 - " + connectionStatus)

        PosterLoader.Builder(activity, maxAd.posterKey)
                .setOnSuccess { PosterAdLoader.onAdLoaded(this, it) }
                .setCallback(object : PosterLoaderListener {
                    override fun onStart() {

                    }

                    override fun onError(error: AdError) {
                    AppUtils.logDebug("请求失败 - $connectionStatus - ${error.message}")
                    loadedAd = null
                    loading = false
                    // Only an open holder has its ad cleared and is detached; a closed holder
                    // stays attached.
                    if (adHolder?.isOpen() == true) {
                        adHolder?.setAd(null)
                        adHolder = null
                    }
                    RemoteApi.getInstance().uploadAdEvent(maxAd.location, "infomercial_req_miscarry", error.message)
                }

                override fun onShown() {
                    loadedAd = null
                    AdConfig.instance.posterState.isAdShowing = true

                    // Only the first show is counted and forwarded to the holder
                    if (!shown) {
                        shown = true
                        AdStats.report(true, placement, connectionStatus)
                        adHolder?.markShown()
                        RemoteApi.getInstance().uploadPosterTrip(placement)
                    }
                }

                override fun onClick() {
                    loadedAd = null
                }

                // Reported to AdStats with false, where the first onShown reports true for the
                // same placement.
                override fun onUnveil() {
                    loadedAd = null
                    AdStats.report(false, placement, connectionStatus)
                    if (ready) {
                        AdConfig.instance.posterState.currentActivity = this@PosterAdLoader.activity
                    }
                    RemoteApi.getInstance().uploadAdEvent(placement, "infomercial_unveil", "")
                }

                override fun onDismiss() {
                    loadedAd = null
                }
            })
            .setAdOptions(NativeAdOptions.Builder().build())
                .build()
                .load(AdRequest.Builder().build())
        // This event is uploaded right after load() is called, before any listener callback can
        // run.
        RemoteApi.getInstance().uploadAdEvent(maxAd.location,"poster_plea","")
    }

    fun bindAd(activity: Activity, placement: Int, adHolder: AdHolder?) {
        this.activity = activity
        this.placement = placement
        this.adHolder = adHolder
        // A null holder counts as ready.
        ready = if (adHolder == null) true else adHolder.isReady
        // Before loading completes, loadedAd is null and nothing is set here; onAdLoaded repeats
        // this call once the ad arrives.
        if (loadedAd != null) {
            adHolder?.takeIf { it.isOpen() }?.let {
                it.setAd(loadedAd)
            }
        }
    }

    companion object {
        /**
         * Revenue is reported only when points is non-null.
         */
        private fun reportBidResult(points: Points?, maxAd: MaxAd, bidResult: BidResult) {
            points?.let {
                RemoteApi.getInstance().reportAdRevenue(points, bidResult, maxAd)
            }
        }

        private fun onAdLoaded(posterAdLoader: PosterAdLoader, loadedAd: NativeAdBase) {
            AppUtils.logDebug("请求成功 - ${posterAdLoader.connectionStatus}")
            posterAdLoader.loadedAd = loadedAd
            posterAdLoader.loadTime = System.currentTimeMillis()

            // Each click on the loaded ad reports its bid result together with this loader's
            // points and maxAd.
            posterAdLoader.loadedAd?.setOnAdClickListener {
                PosterAdLoader.reportBidResult(posterAdLoader.points, posterAdLoader.maxAd, it)
            }
            posterAdLoader.loading = false

            // Rebinding with the stored fields delivers the ad to a holder that was attached while
            // the load was still pending.
            posterAdLoader.bindAd(posterAdLoader.activity, posterAdLoader.placement, posterAdLoader.adHolder)
            RemoteApi.getInstance().uploadAdEvent(posterAdLoader.maxAd.location,"infomercial_plea_prosper","")

        }
    }
}
