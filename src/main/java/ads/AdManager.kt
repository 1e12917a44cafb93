/*
 * Keeps per-placement state in three maps: loaders holds the one unused loader, requests the one
 * AdHolder waiting on it, and natives the callback whose native ad keeps refreshing. A public call
 * checks isAllowed, gets or starts a loader through loaderFor, registers a holder through request,
 * and binds the holder to the loader. The loader later calls onAd, which gives the callback its
 * result. Once an ad goes to a screen, take removes its loader so that the next call loads a new
 * ad. The attached activity, or else the newest tracked activity, hosts loads that no screen asked
 * for.
 */
package ads

import adsdk.PosterLoader
import ads.views.AdsViewManager
import adunit.AdUnits
import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.ads.NativeAdBase
import app.ads.poster.PosterAdLoader
import app.store.AdState
import app.store.PrefsStore
import com.rentenor.gemstone.volley.fastjson.Points
import constants.ConnectionStates
import views.AdConfig
import views.AdHolder

/**
 * The app's ad logic. Each placement (AdUnits) has at most one unused ad, loaded by a
 * PosterAdLoader (loading, ready, or failed), and at most one request waiting for it; a newer
 * request for the placement drops the older one without a result. An ad shows only where the ad
 * list has an open slot for the placement and that slot's daily caps of shows and clicks are not
 * reached. Every call runs on the main thread.
 */
class AdManager private constructor() {

    /** The live activities, oldest first, kept by the activity lifecycle tracker. */
    val activities: MutableList<Activity> = mutableListOf()

    internal val posterState = AdConfig.PosterState()

    /**
     * Per placement, the loader whose ad is not yet in use. take removes it once its ad reaches a
     * screen, and init and prepareAds destroy its ad and drop it.
     */
    private val loaders = HashMap<Int, PosterAdLoader>()
    /**
     * Per placement, the only request still waiting for a result. request cancels the holder it
     * replaces, and onAd and drop remove it.
     */
    private val requests = HashMap<Int, AdHolder>()

    /** Per placement, the callback whose native ad is refreshed. */
    private val natives = HashMap<Int, AdCallback>()
    /**
     * Main-thread handler that runs the delayed native refreshes.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Host for loads that have no screen of their own; host() passes over it once it is finishing.
     */
    private var attached: Activity? = null

    /**
     * Starts afresh with the ad list just loaded: drops waiting requests and unused ads, attaches
     * the activity and, if preload is true, preloads the full-screen ads.
     */
    fun init(activity: Activity, preload: Boolean) {
        // Waiting holders are cancelled before the map is cleared, so they end with no result.
        requests.values.forEach { it.cancel() }
        requests.clear()
        // Clearing natives ends every pending refresh, because its runnable no longer finds its
        // own callback and returns.
        natives.clear()
        // Ready but unused ads are destroyed before their loaders are forgotten; a loader that is
        // still loading is just dropped.
        loaders.values.forEach { it.loadedAd?.destroy() }
        loaders.clear()
        attach(activity)
        if (preload) preload(activity)
    }

    /** Makes the activity the host of the loads no screen asks for (the splash, the next ad after a show). */
    fun attach(activity: Activity) {
        attached = activity
    }

    /** Detaches the attached activity and drops, without a result, the requests it waits on. */
    fun release() {
        // Only the requests of the attached activity are dropped; those of other activities keep
        // waiting.
        requests.values.filter { it.activity == attached }.forEach { drop(it) }
        attached = null
    }

    /**
     * Attaches the activity and, as the connection has changed, drops the unused ads loaded under
     * the other connection state (reporting to a point or not), so that preload loads them again.
     */
    fun prepareAds(activity: Activity) {
        attach(activity)
        val connected = currentPoints() != null
        // A loader counts as connected when it was built with a point. Example: an ad loaded while
        // the VPN was on has its points set; after a disconnect, connected is false, true !=
        // false, so the ad is destroyed and its loader removed. filter copies the entries first,
        // so removing from loaders inside forEach leaves the loop unaffected.
        loaders.entries.filter { (it.value.points != null) != connected }.forEach {
            it.value.loadedAd?.destroy()
            loaders.remove(it.key)
        }
    }

    /**
     * Loads a full-screen ad for each such placement whose slot is open and under today's cap and
     * that has none loading or ready, so that a later showAd finds it ready.
     */
    fun preload(activity: Activity) {
        FULL_SCREEN.forEach {
            // loaderFor returns a loader that is already loading or ready, so repeated preloads
            // start no second load.
            if (isAllowed(it)) loaderFor(activity, it, currentPoints())
        }
    }

    /**
     * Shows the placement's full-screen ad if its slot is open, today's cap allows and the callback
     * allows. With canShow() the request waits for the ad to load; otherwise only a ready ad shows
     * and one is loaded for next time. onResult tells once whether it showed.
     */
    fun showAd(activity: Activity, placement: Int, callback: AdCallback) {
        // A refusal answers at once and starts no load.
        if (!callback.isAdAllowed() || !isAllowed(placement)) return callback.onResult(false)
        val loader = loaderFor(activity, placement, currentPoints())
        // The loaderFor call above has already started a load if none existed. So even this
        // refused request leaves an ad loading for the next call.
        if (loader.loadedAd == null && !callback.canShow()) return callback.onResult(false)
        // request cancels any older holder for this placement before this one is bound.
        loader.bindAd(activity, placement, request(AdHolder(placement, activity, callback, AdHolder.SHOW)))
    }

    /**
     * First step of an interstitial: loads it. onFinish(skipped) tells whether one is ready (false)
     * or not (true): at once, or after the load when waitForLoad() is true.
     */
    fun loadInterstitial(activity: Activity, placement: Int, callback: AdCallback) {
        if (!callback.isAdAllowed() || !isAllowed(placement)) return callback.onFinish(true)
        val loader = loaderFor(activity, placement, currentPoints())
        // Without waiting, the answer only tells whether an ad is ready now; a load that loaderFor
        // started keeps running.
        if (!callback.waitForLoad()) return callback.onFinish(loader.loadedAd == null)
        // A WAIT result never calls take, so the loaded ad stays in loaders for showInterstitial.
        loader.bindAd(activity, placement, request(AdHolder(placement, activity, callback, AdHolder.WAIT)))
    }

    /**
     * Second step: shows the ready interstitial. onFinish(skipped) comes once it closes (false), or
     * at once (true) when none is ready or allowed.
     */
    fun showInterstitial(activity: Activity, placement: Int, callback: AdCallback) {
        // Only a ready ad that already exists counts; this method never starts a load.
        val loader = loaders[placement]
        if (loader?.loadedAd == null || !callback.isAdAllowed() || !isAllowed(placement)) {
            return callback.onFinish(true)
        }
        loader.bindAd(activity, placement, request(AdHolder(placement, activity, callback, AdHolder.INTERSTITIAL)))
    }

    /** Stops waiting for interstitial loads: their onFinish does not come; the loads go on. */
    fun cancelLoading() {
        // Only WAIT holders are dropped; SHOW, INTERSTITIAL and NATIVE requests keep waiting.
        requests.values.filter { it.kind == AdHolder.WAIT }.forEach { drop(it) }
    }

    /** Loads the splash ad if its slot allows and none is loading or ready. */
    fun loadSplash(activity: Activity, connected: Boolean) {
        if (isAllowed(AdUnits.splashAd)) {
            // A connected splash load uses the stored point whatever the connection state is,
            // unlike currentPoints.
            loaderFor(activity, AdUnits.splashAd, if (connected) AdState.instance.points else null)
        }
    }

    /** Nothing waits for the splash any more; it goes on loading (or loads) for the next time. */
    fun preloadSplash() {
        requests[AdUnits.splashAd]?.let { drop(it) }
        // With no live host activity, nothing loads.
        host()?.let { loadSplash(it, false) }
    }

    /**
     * Loads a native ad into the callback: onNativeLoaded gets it, or null when the load failed;
     * onFailed comes instead when the slot is closed, today's cap is reached or ads are not
     * allowed. A connected request takes an ad that reports to the current point; a ready ad is
     * used at once. With autoRefresh() the ad is renewed every refresh interval (ProductInfo's
     * posterStrengthenTime, 20 s by default) while the callback is active, its screen is on top and
     * no newer request for the placement was made.
     */
    fun loadNative(activity: Activity, placement: Int, connected: Boolean, callback: AdCallback) {
        // An inactive callback gets neither onFailed nor onNativeLoaded.
        if (!callback.isActive()) return
        if (!callback.isAdAllowed() || !isAllowed(placement)) return callback.onFailed()
        requestNative(AdHolder(placement, activity, callback, AdHolder.NATIVE, connected))
    }

    fun loadNative(activity: Activity, placement: Int, callback: AdCallback) {
        loadNative(activity, placement, false, callback)
    }

    /** The app went to the background: no full-screen request waits any more, and the splash loads for the return. */
    fun onBackground() {
        // Native requests are kept, so a screen still gets its native ad when the app returns.
        requests.values.filter { it.kind != AdHolder.NATIVE }.forEach { drop(it) }
        host()?.let { loadSplash(it, false) }
    }

    internal fun isReady(placement: Int): Boolean = loaders[placement]?.loadedAd != null

    /** The placement's slot is open and under today's caps of shows and clicks. */
    internal fun isAllowed(placement: Int): Boolean {
        // The first open slot with this location decides. A missing ad list, or no open slot,
        // means the placement is not allowed.
        val slot = AdState.instance.maxAds?.firstOrNull { it.location == placement && it.isOpen == 1 } ?: return false
        val count = PrefsStore.instance.getMaxLocation(placement)
        // Example: maxShowAmount 5 and maxClickCount 2 allow showCount 4 with clickCount 1, but
        // not showCount 5 or clickCount 2.
        return count.showCount < slot.maxShowAmount && count.clickCount < slot.maxClickCount
    }

    /** A bound loader hands its holder the ad, or null when the load failed. */
    internal fun onAd(holder: AdHolder, ad: NativeAdBase?) {
        // The check is by identity, so a holder that a newer request has replaced cannot remove
        // that newer one.
        if (requests[holder.placement] === holder) requests.remove(holder.placement)
        val callback = holder.callback
        when (holder.kind) {
            // The wait step ends without take, which leaves the ad for showInterstitial.
            AdHolder.WAIT -> callback.onFinish(ad == null)
            AdHolder.NATIVE -> if (callback.isActive() && ad != null) {
                take(holder.placement, ad)
                callback.onNativeLoaded(ad)
                // The impression is recorded right after the screen receives the ad.
                ad.recordImpression()
                if (callback.autoRefresh()) refresh(holder)
            } else if (callback.isActive()) {
                // A failed refresh keeps the ad on screen and tries again.
                if (holder.refresh) refresh(holder) else callback.onNativeLoaded(null)
            }
            else -> if (ad == null) {
                // With no ad, finish reports from the holder's shown flag at once.
                finish(holder)
            } else if (callback.isActive()) {
                // A callback that is no longer active gets no result here. For an active one, the
                // ad leaves loaders before it shows, so a request made during the show starts a
                // new load.
                take(holder.placement, ad)
                // The block destroys the ad, gives the result from holder.shown and, with
                // autoRefresh, loads a replacement.
                PosterLoader.show(holder.activity, ad) {
                    ad.destroy()
                    finish(holder)
                    if (callback.autoRefresh()) preloadAfterUse(holder)
                }
            }
        }
    }

    private fun finish(holder: AdHolder) {
        // Example: a SHOW request that appeared gives onResult(true); an interstitial that
        // appeared gives onFinish(false), since skipped is the inverse of shown.
        if (holder.kind == AdHolder.SHOW) holder.callback.onResult(holder.shown) else holder.callback.onFinish(!holder.shown)
    }

    private fun requestNative(holder: AdHolder) {
        // The callback is recorded first, so any older refresh runnable for this placement, which
        // compares against it, stops.
        natives[holder.placement] = holder.callback
        // When connected is true, the stored point is used directly, as in loadSplash.
        val loader = loaderFor(holder.activity, holder.placement, if (holder.connected) AdState.instance.points else null)
        loader.bindAd(holder.activity, holder.placement, request(holder))
    }

    private fun refresh(holder: AdHolder) {
        // Falls back to 20 when there is no product info or no time in it. Example: 30 gives a
        // delay of 30 * 1000 = 30000 ms.
        val seconds = AdState.instance.productInfo?.posterStrengthenTime ?: 20
        handler.postDelayed({
            val callback = holder.callback
            // A newer native request, or init, has replaced this callback, so this chain ends.
            if (natives[holder.placement] !== callback) return@postDelayed
            if (!callback.isActive()) {
                // An inactive callback is forgotten, and no further refresh is posted.
                natives.remove(holder.placement)
            } else if (activities.lastOrNull() !== holder.activity) {
                // Only the screen on top renews its ad; one below waits.
                refresh(holder)
            } else if (callback.isAdAllowed() && isAllowed(holder.placement)) {
                // The final true marks the holder as a refresh, so a failed load retries through
                // onAd and the current ad stays. If the slot is now closed or capped, nothing is
                // posted and the chain stops.
                requestNative(AdHolder(holder.placement, holder.activity, callback, AdHolder.NATIVE, holder.connected, true))
            }
        }, seconds * 1000L)
    }

    private fun preloadAfterUse(holder: AdHolder) {
        // The next ad loads in the host when there is one, and otherwise in the screen that used
        // the ad.
        if (isAllowed(holder.placement)) loaderFor(host() ?: holder.activity, holder.placement, currentPoints())
    }

    /**
     * The placement's unused loader if it is loading or ready (for a connected request, only one
     * that reports to a point); otherwise a new loader, whose loading starts at once.
     */
    private fun loaderFor(activity: Activity, placement: Int, points: Points?): PosterAdLoader {
        val cached = loaders[placement]
        // Example: a connected request (points set) finds a ready loader that was built without a
        // point. The last test fails, so that ad is destroyed and replaced. An unconnected request
        // accepts either kind of loader. A failed loader, neither loading nor ready, is replaced
        // as well.
        if (cached != null && (cached.loading || cached.loadedAd != null) && (points == null || cached.points != null)) {
            return cached
        }
        cached?.loadedAd?.destroy()
        // Every caller here checks isAllowed first, which needs an open slot with this location in
        // the same ad list, so getAd finds one.
        val slot = AdsViewManager.instance.getAd(placement)!!
        return PosterAdLoader(points, slot, activity).also {
            // Binding with no holder starts the load with nobody waiting; the caller binds its own
            // holder afterwards.
            it.bindAd(activity, placement, null)
            loaders[placement] = it
        }
    }

    /** The ad is in use: its loader leaves the unused ones. */
    private fun take(placement: Int, ad: NativeAdBase) {
        // The loader is removed only if it still holds this very ad; a loader that replaced it in
        // the meantime stays.
        if (loaders[placement]?.loadedAd === ad) loaders.remove(placement)
    }

    private fun request(holder: AdHolder): AdHolder {
        // put returns the placement's previous holder, which is cancelled and so never answered.
        requests.put(holder.placement, holder)?.cancel()
        return holder
    }

    private fun drop(holder: AdHolder) {
        holder.cancel()
        // The holder is removed only if it is still the current request, so dropping a stale
        // holder cannot remove its successor.
        if (requests[holder.placement] === holder) requests.remove(holder.placement)
    }

    /** The point ads report to: the current one while the VPN is connected. */
    private fun currentPoints(): Points? {
        val state = AdState.instance
        // Example: in state CONNECTED the stored point is returned. In any other state the result
        // is null, and loads then report to no point.
        return state.points.takeIf { state.connectionState == ConnectionStates.VPN_CONNECTED || state.connectionState == ConnectionStates.CONNECTED }
    }

    /**
     * Prefers the attached activity unless it is finishing, and then the newest tracked activity
     * that is not finishing; null when every activity is finishing.
     */
    private fun host(): Activity? = attached?.takeUnless { it.isFinishing } ?: activities.lastOrNull { !it.isFinishing }

    companion object {
        /**
         * Created together with the companion, so every caller shares one set of maps.
         */
        val instance = AdManager()

        /** The placements shown full screen; the others are native ads in a screen. */
        private val FULL_SCREEN = intArrayOf(
            AdUnits.launchAd, AdUnits.connectAd, AdUnits.disconnectAd, AdUnits.mapBackAd, AdUnits.pointsAd,
            AdUnits.netReportAd, AdUnits.reportBackAd, AdUnits.testResultAd, AdUnits.splashAd,
        )
    }
}
