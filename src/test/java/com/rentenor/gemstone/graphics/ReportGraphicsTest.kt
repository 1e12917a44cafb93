package com.rentenor.gemstone.graphics

import android.content.Intent
import android.os.Looper
import ads.AdManager
import adunit.AdUnits
import app.store.PrefsStore
import backend.BackendServer
import app.store.AdState
import app.ui.AppUtils
import com.rentenor.gemstone.volley.fastjson.Points
import constants.ConnectionStates
import constants.Delays
import events.EventHub
import events.EventTag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import overlay.BrowserDialog
import testsupport.Backend
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ReportGraphicsTest {
    /**
     * The point has no cmdTimeout, so ping shows "N/A", and its makeUsage of 37 appears as "37%".
     */
    private val point = AppUtils.fromJson(
        "{\"sweetlyName\":\"us\",\"locationNames\":{\"en\":\"New York\"},\"locationIp\":\"127.0.0.1\",\"makeUsage\":37}",
        Points::class.java
    )!!

    /**
     * A separate subscriber is registered only in the not-connected test, and a finally block
     * unregisters it even when an assertion fails.
     */
    class Subscriber {
        val changed = mutableListOf<Points>()

        @EventTag(tag = "event_change_point")
        fun onChange(point: Points) {
            changed.add(point)
        }
    }

    private var server: BackendServer? = null

    @Before
    fun setUp() {
        server = Backend.start()
        AdState.instance.maxAds = Backend.ads()
        AdState.instance.points = point
    }

    @After
    fun tearDown() {
        AdState.instance.connectionState = ConnectionStates.DISCONNECTED
        // Cleared so the next test does not inherit this point through the shared AdState.
        AdState.instance.points = null
        Backend.stop(server)
    }

    /**
     * Returns the count that PrefsStore keeps for the report back ad unit, so the value covers
     * every show of that unit so far and not just this press.
     */
    private fun backAdShows(report: ReportGraphics): Int {
        AdManager.instance.preload(report)
        // Lets the preload finish before back is pressed, so an ad can be ready to show.
        shadowOf(Looper.getMainLooper()).idle()
        report.binding.back.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(report.isFinishing)
        return PrefsStore.instance.getMaxLocation(AdUnits.reportBackAd).showCount
    }

    private fun open(connected: Boolean) = Robolectric.buildActivity(
        ReportGraphics::class.java,
        Intent().putExtra("connectedReport", connected)
    ).setup().get()

    @Test
    fun connectedReportShowsThePointTicksAndOpensTheTests() {
        AdState.instance.connectionState = ConnectionStates.CONNECTED
        // A timestamp five seconds in the past means the screen opens with a connect time already
        // running.
        AdState.instance.timestamp = System.currentTimeMillis() - 5000
        val report = open(true)
        val view = report.binding
        assertEquals("New York", view.pointName.text.toString())
        assertEquals("127.0.0.1", view.pointIp.text.toString())
        assertEquals("N/A", view.pointCmd.text.toString())
        assertEquals("37%", view.pointUsage.text.toString())
        assertNotNull(view.pointIcon.drawable)

        val first = view.connectTime.text.toString()
        // The shown time comes from a timestamp set from the wall clock, so a real sleep of over a
        // second is what changes the text; idleFor only runs the next TICK.
        Thread.sleep(1100)
        shadowOf(Looper.getMainLooper()).idleFor(Delays.TICK, TimeUnit.MILLISECONDS)
        assertNotEquals(first, view.connectTime.text.toString())

        view.signal.performClick()
        // nextStartedActivity removes the intent it returns, so each check sees only the activity
        // started by the click just before it.
        assertEquals(NetGifGraphics::class.java.name, shadowOf(report).nextStartedActivity.component?.className)
        view.speed.performClick()
        assertEquals(TestGifGraphics::class.java.name, shadowOf(report).nextStartedActivity.component?.className)

        // In connected mode, back shows the back ad once.
        assertEquals(1, backAdShows(report))
    }

    @Test
    fun notConnectedReportAsksToConnectAndPostsThePoint() {
        // In not-connected mode, back finishes without an ad. A fresh screen is opened next
        // because the first one is finishing.
        assertEquals(0, backAdShows(open(false)))
        val report = open(false)
        val subscriber = Subscriber()
        EventHub.instance().register(subscriber)
        try {
            report.binding.speed.performClick()
            val dialog = ShadowDialog.getLatestDialog() as BrowserDialog
            assertTrue(dialog.isShowing)
            dialog.findViewById<android.view.View>(com.rentenor.gemstone.R.id.connect)!!.performClick()
            // assertSame requires the posted object to be the very instance held in AdState.
            assertSame(point, subscriber.changed.single())
            assertTrue(report.isFinishing)
        } finally {
            EventHub.instance().unregister(subscriber)
        }
    }
}
