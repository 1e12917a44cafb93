/*
 * Robolectric tests that drive the ad manager through real screens against a test backend. Each
 * test starts the backend, loads its ad slots into AdState and re-initialises the ad manager. It
 * then checks what shows, which callbacks fire and what PrefsStore counts. PosterLoader.setNoFill
 * switches ad loading between filling and failing, and tearDown resets it so one failing test does
 * not leave later ones without fill. Most assertions follow idle, because loads and results arrive
 * through the main looper.
 */
package ads

import adsdk.PosterLoader
import adunit.AdUnits
import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.ads.NativeAdBase
import app.store.AdState
import app.store.PrefsStore
import app.ui.AppUtils
import backend.BackendServer
import com.google.android.gms.ads.nativead.NativeAdView
import com.rentenor.gemstone.graphics.MapGraphics
import com.rentenor.gemstone.graphics.NetReportGraphics
import com.rentenor.gemstone.graphics.ReStartGraphics
import com.rentenor.gemstone.graphics.ReportGraphics
import com.rentenor.gemstone.share.views.BigLoading
import com.rentenor.gemstone.volley.fastjson.Points
import constants.ConnectionStates
import constants.Delays
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testsupport.Backend
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private var server: BackendServer? = null
    private lateinit var app: ActivityController<Activity>

    @Before
    fun setUp() {
        server = Backend.start()
        // Reassigned in every setUp, so each test's edits through slot() apply to the list loaded
        // here.
        AdState.instance.maxAds = Backend.ads()
        PosterLoader.setNoFill(false)
        // Written before the activity and init, so the ad manager reads the same ANDROID_ID in
        // every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        app = Robolectric.buildActivity(Activity::class.java).setup()
        AdManager.instance.init(app.get(), false)
    }

    @After
    fun tearDown() {
        PosterLoader.setNoFill(false)
        Backend.stop(server)
    }

    /**
     * first throws when the list has no slot for that placement, which fails the test early.
     */
    private fun slot(placement: Int) = AdState.instance.maxAds!!.first { it.location == placement }
    /**
     * Reads today's stored show count, the number the daily caps are checked against.
     */
    private fun shows(placement: Int) = PrefsStore.instance.getMaxLocation(placement).showCount
    /**
     * Runs the main looper's pending tasks, so posted loads and callbacks complete before
     * asserting.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    /** The ad's headline and call to action each show in their own view. */
    private fun assertAdTexts(view: NativeAdView, ad: NativeAdBase) {
        assertEquals(ad.headline, (view.headlineView as TextView).text.toString())
        assertEquals(ad.callToAction, (view.callToActionView as TextView).text.toString())
    }

    /** Opens the map, lets the full-screen ads preload as the main screen does, then presses back. */
    private fun mapBack(): MapGraphics {
        val map = Robolectric.buildActivity(MapGraphics::class.java).setup().get()
        AdManager.instance.preload(map)
        idle()
        // Only a key-down is sent; the screen must finish whether or not an ad showed.
        map.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        idle()
        return map
    }

    @Test
    fun backAdShowsUntilTodaysCapAndTheScreenAlwaysCloses() {
        // A cap of one show a day. The sequence below is no fill, then one show, then blocked by
        // the cap.
        slot(AdUnits.mapBackAd).maxShowAmount = 1
        PosterLoader.setNoFill(true)
        assertTrue(mapBack().isFinishing)
        // A failed load counts no show, so the cap is still unused.
        assertEquals(0, shows(AdUnits.mapBackAd))

        PosterLoader.setNoFill(false)
        assertTrue(mapBack().isFinishing)
        assertEquals(1, shows(AdUnits.mapBackAd))

        // Today's one show is used: the next back closes the screen without an ad.
        assertTrue(mapBack().isFinishing)
        assertEquals(1, shows(AdUnits.mapBackAd))
    }

    @Test
    fun closedSlotNeverShowsAndEachRequestResultsOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        // One callback serves both requests, so results collects their answers in order.
        val waiting = object : AdCallback() {
            override fun canShow() = true
            override fun onResult(success: Boolean) {
                results += success
            }
        }
        slot(AdUnits.testResultAd).isOpen = 0
        AdManager.instance.showAd(activity, AdUnits.testResultAd, waiting)
        idle()
        // A closed slot (isOpen 0) answers false without showing an ad.
        assertEquals(listOf(false), results)

        // Open, a waiting request gets the ad once it loads; refused by the callback, none shows.
        slot(AdUnits.testResultAd).isOpen = 1
        AdManager.instance.showAd(activity, AdUnits.testResultAd, waiting)
        idle()
        AdManager.instance.showAd(activity, AdUnits.testResultAd, object : AdCallback() {
            override fun isAdAllowed() = false
            override fun onResult(success: Boolean) {
                results += success
            }
        })
        idle()
        // Three answers for three requests: the closed slot's false, the waiting request's true
        // and the refused request's false. Only the second counted a show.
        assertEquals(listOf(false, true, false), results)
        assertEquals(1, shows(AdUnits.testResultAd))
    }

    @Test
    fun nativeAdLoadsIntoTheScreenAndAMissingOneHidesIt() {
        PosterLoader.setNoFill(true)
        val failed = Robolectric.buildActivity(MapGraphics::class.java).setup().get()
        // Before the failed load is delivered, the container holds the loading view.
        assertTrue(failed.rootView.maxLayout.getChildAt(0) is BigLoading)
        idle()
        // Once the no-fill result arrives, the container is hidden rather than left loading.
        assertEquals(View.GONE, failed.rootView.maxLayout.visibility)

        PosterLoader.setNoFill(false)
        val map = Robolectric.buildActivity(MapGraphics::class.java).setup().get()
        idle()
        assertEquals(View.VISIBLE, map.rootView.maxLayout.visibility)
        assertTrue(map.rootView.maxLayout.getChildAt(0) is NativeAdView)
        // Binding the ad into the screen counts one show for the map's native slot.
        assertEquals(1, shows(AdUnits.mapNativeAd))
        assertAdTexts(map.rootView.maxLayout.getChildAt(0) as NativeAdView, map.nativeAd!!)

        // A closed slot hides the container without a request.
        slot(AdUnits.mapNativeAd).isOpen = 0
        val closed = Robolectric.buildActivity(MapGraphics::class.java).setup().get()
        // No idle is needed, because the closed slot hides the container during setup.
        assertEquals(View.GONE, closed.rootView.maxLayout.visibility)
    }

    @Test
    fun replacedNativeAdIsDestroyedNotClicked() {
        val report = Robolectric.buildActivity(NetReportGraphics::class.java).setup().get()
        idle()
        val first = report.nativeAd!!
        // The ad is renewed after the refresh interval; the screen destroys the one it replaces.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS)
        idle()
        assertNotSame(first, report.nativeAd)
        assertAdTexts(report.binding.maxLayout.getChildAt(0) as NativeAdView, report.nativeAd!!)
        first.performClick()
        // A click on the replaced ad adds no click, while both ads counted a show.
        assertEquals(0, PrefsStore.instance.getMaxLocation(AdUnits.netReportNative).clickCount)
        assertEquals(2, shows(AdUnits.netReportNative))
    }

    @Test
    fun interstitialLoadsThenShowsAndItsWaitCanBeCancelled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        val show = object : AdCallback() {
            override fun onFinish(skipped: Boolean) {
                events += "shown $skipped"
            }
        }
        // With waitForLoad true, onFinish reports the end of loading, with skipped true when no ad
        // came. On success it chains straight into showInterstitial.
        fun load(placement: Int) = AdManager.instance.loadInterstitial(activity, placement, object : AdCallback() {
            override fun waitForLoad() = true
            override fun onFinish(skipped: Boolean) {
                events += "loaded $skipped"
                if (!skipped) AdManager.instance.showInterstitial(activity, placement, show)
            }
        })
        load(AdUnits.connectAd)
        // Nothing is reported before idle, because load results arrive through the main looper.
        assertEquals(listOf<String>(), events)
        idle()
        assertEquals(listOf("loaded false", "shown false"), events)
        assertEquals(1, shows(AdUnits.connectAd))

        events.clear()
        PosterLoader.setNoFill(true)
        load(AdUnits.disconnectAd)
        idle()
        // With no fill, the wait ends as skipped and no show is attempted.
        assertEquals(listOf("loaded true"), events)

        // A timeout cancels the wait; its show step then shows what loaded meanwhile.
        events.clear()
        PosterLoader.setNoFill(false)
        load(AdUnits.disconnectAd)
        AdManager.instance.cancelLoading()
        idle()
        // cancelLoading drops the waiting callback, so its onFinish never runs even though the ad
        // loads.
        assertEquals(listOf<String>(), events)
        AdManager.instance.showInterstitial(activity, AdUnits.disconnectAd, show)
        idle()
        // The ad that loaded during the cancelled wait is kept and shows on request.
        assertEquals(listOf("shown false"), events)
    }

    @Test
    fun splashShowsWhenTheAppReturnsWithOneReady() {
        // Going to the background loads the splash for the return.
        app.pause().stop()
        idle()
        app.start()
        // The return is seen through the activity the app started, which must be ReStartGraphics.
        val intent: Intent = shadowOf(app.get()).nextStartedActivity
        assertEquals(ReStartGraphics::class.java.name, intent.component!!.className)
        val restart = Robolectric.buildActivity(ReStartGraphics::class.java, intent).setup()
        // Advancing by Delays.SPLASH_AD lets the restart screen show its splash and then finish.
        ShadowLooper.idleMainLooper(Delays.SPLASH_AD, TimeUnit.MILLISECONDS)
        idle()
        assertTrue(restart.get().isFinishing)
        assertEquals(1, shows(AdUnits.splashAd))
        // Destroyed here so the screen does not stay alive into the second round.
        restart.pause().stop().destroy()

        // With no splash loaded, the return opens nothing.
        PosterLoader.setNoFill(true)
        app.pause().stop()
        idle()
        app.start()
        // With no fill while in the background, no splash is ready, so nothing starts on return.
        assertNull(shadowOf(app.get()).nextStartedActivity)
    }

    @Test
    fun aTapOnTheAdIsAClickWhoseEventsAndRevenueReachTheBackend() {
        // Prepares the state the connected report is opened with: parsed points and a CONNECTED
        // connection.
        AdState.instance.points = AppUtils.fromJson("{\"locationIp\":\"127.0.0.1\",\"sweetlyName\":\"us\"}", Points::class.java)
        AdState.instance.connectionState = ConnectionStates.CONNECTED
        // A cap of one click lets the first tap count and then closes the slot for the rest of the
        // day.
        slot(AdUnits.reportNativeAd).maxClickCount = 1
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportGraphics::class.java).putExtra("connectedReport", true)
        val report = Robolectric.buildActivity(ReportGraphics::class.java, intent).setup().get()
        idle()
        (report.binding.maxLayout.getChildAt(0) as NativeAdView).callToActionView.performClick()
        assertEquals(1, PrefsStore.instance.getMaxLocation(AdUnits.reportNativeAd).clickCount)
        // The logs hold the slot number as a Double, so the placement is converted before
        // comparing.
        val seat = AdUnits.reportNativeAd.toDouble()
        // Waits for the asynchronous uploads: one revenue report and four log events for this
        // slot.
        Backend.await { server!!.reports().isNotEmpty() && server!!.logs().count { it["adsSeat"] == seat } == 4 }
        assertEquals(
            listOf("poster_plea", "infomercial_plea_prosper", "keep_poster_trip", "infomercial_unveil").sorted(),
            server!!.logs().filter { it["adsSeat"] == seat }.map { it["scene"] }.sortedBy { it as String })
        val revenue = server!!.reports().single()
        assertEquals("reportNativeAd", revenue["advertisingId"])
        // The revenue value is sent as text, with the slot's name as its advertising id.
        assertEquals("1000", revenue["publicityValues"])

        // Today's one click is used: the slot's next screen hides its ad container.
        val next = Robolectric.buildActivity(ReportGraphics::class.java, intent).setup().get()
        // The cap is checked during setup, so no idle is needed before the container is hidden.
        assertEquals(View.GONE, next.binding.maxLayout.visibility)
    }
}
