package com.rentenor.gemstone.graphics

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ListView
import app.store.AdState
import app.ui.AppUtils
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.rentenor.gemstone.R
import com.rentenor.gemstone.volley.fastjson.Points
import constants.Delays
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTrafficStats
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ToolScreensTest {

    @Before
    fun setUp() {
        // No ad list: every ad request answers at once that none showed.
        AdState.instance.maxAds = null
    }

    private fun <T : Activity> open(type: Class<T>) = Robolectric.buildActivity(type).setup().get()
    /**
     * Removes and returns the next queued intent, or null when nothing has been started.
     */
    private fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity
    /**
     * Advances the main looper's clock by ms and runs every task that has come due.
     */
    private fun tick(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    private fun choose(list: ListView, position: Int) =
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())

    @Test
    fun settingsMenuOpensSpeedTestShareAndPolicy() {
        // Reassigned because option 0 finishes the screen, so a fresh one is needed for the later
        // options.
        var settings = open(SettingsGraphics::class.java)
        choose(settings.binding.listView, 0)
        val points = next(settings)!!
        assertEquals(PointsGraphics::class.java.name, points.component?.className)
        // The true speedTest extra makes the points list open straight into a speed test.
        assertTrue(points.getBooleanExtra("speedTest", false))
        assertTrue(settings.isFinishing)

        settings = open(SettingsGraphics::class.java)
        choose(settings.binding.listView, 1)
        val chooser = next(settings)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra is deprecated on newer APIs, hence the suppression.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(
            "https://play.google.com/store/apps/details?id=com.rentenor.gemstone",
            share.getStringExtra(Intent.EXTRA_TEXT)
        )

        // The same screen is reused after share, since sharing does not finish it, and opening the
        // policy leaves it open too.
        choose(settings.binding.listView, 2)
        assertEquals(ClauseGraphics::class.java.name, next(settings)?.component?.className)
        assertFalse(settings.isFinishing)
    }

    @Test
    fun netGifPlaysThenOpensTheNetReportWhoseGoOpensTheSpeedTest() {
        val activity = open(NetGifGraphics::class.java)
        assertTrue(activity.binding.apng.drawable is APNGDrawable)
        // Nothing starts until NET_GIF has elapsed; after that the net report opens and the
        // animation screen finishes.
        assertNull(next(activity))
        tick(Delays.NET_GIF)
        assertEquals(NetReportGraphics::class.java.name, next(activity)?.component?.className)
        assertTrue(activity.isFinishing)

        val report = open(NetReportGraphics::class.java)
        report.binding.go.performClick()
        assertEquals(TestGifGraphics::class.java.name, next(report)?.component?.className)
        assertTrue(report.isFinishing)
    }

    @Test
    fun testGifCountsDownThenOpensTheTestReport() {
        val activity = open(TestGifGraphics::class.java)
        assertTrue(activity.binding.apng.drawable is APNGDrawable)
        // Each TICK lowers the countdown by one second, so the labels go 3s, 2s, 1s with nothing
        // started in between. At 0s the test report opens.
        for (label in listOf("3s", "2s", "1s")) {
            assertEquals(label, activity.binding.time.text.toString())
            assertNull(next(activity))
            tick(Delays.TICK)
        }
        assertEquals("0s", activity.binding.time.text.toString())
        assertEquals(TestReportGraphics::class.java.name, next(activity)?.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun browserLoadsWhatIsTypedAndEachQuickEntry() {
        val activity = open(BrowserGraphics::class.java)
        val b = activity.binding
        val web = shadowOf(b.webView)
        assertEquals(View.VISIBLE, b.quickEntry.visibility)
        assertEquals(View.GONE, b.result.visibility)

        b.enterEdit.setText("example.com")
        b.search.performClick()
        assertEquals("https://example.com", web.lastLoadedUrl)
        assertEquals(View.GONE, b.quickEntry.visibility)
        assertEquals(View.VISIBLE, b.result.visibility)
        b.enterEdit.setText("fast vpn")
        // Text containing a space is treated as a search, with the space encoded as +, and the
        // keyboard's GO action works like the search button.
        b.enterEdit.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals("https://www.google.com/search?q=fast+vpn", web.lastLoadedUrl)

        // Two pushed entries give the web view a back history for the controls below.
        web.pushEntryToHistory("https://a.example/")
        web.pushEntryToHistory("https://b.example/")
        b.goBack.performClick()
        b.goForward.performClick()
        b.refresh.performClick()
        // Each control makes exactly one matching call on the web view.
        assertEquals(1, web.goBackInvocations)
        assertEquals(1, web.goForwardInvocations)
        assertEquals(1, web.reloadInvocations)
        b.home.performClick()
        assertEquals(View.VISIBLE, b.quickEntry.visibility)
        assertEquals(View.GONE, b.result.visibility)

        // Every quick entry must load an https URL that ends with its own site.
        val sites = mapOf(
            b.facebook to "facebook.com", b.instagram to "instagram.com", b.pinterest to "pinterest.com",
            b.spotify to "spotify.com", b.twitter to "twitter.com", b.youtube to "youtube.com"
        )
        for ((entry, site) in sites) {
            entry.performClick()
            assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith("https://") && web.lastLoadedUrl.endsWith(site))
        }

        // The back button walks the history first, and closes the screen once none is left.
        b.back.performClick()
        // The first back press goes back in history, raising the count from 1 to 2, instead of
        // finishing.
        assertEquals(2, web.goBackInvocations)
        assertFalse(activity.isFinishing)
        b.back.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun clauseShowsThePrivacyPolicy() {
        val activity = open(ClauseGraphics::class.java)
        val policy = activity.getString(R.string.policy_tx)
        val page = shadowOf(activity.binding.webView).lastLoadDataWithBaseURL
        assertEquals("text/html", page.mimeType)
        // Only the first line of the policy string is compared against the start of the loaded
        // page.
        assertTrue(page.data.startsWith(policy.substringBefore("\n")))
        activity.binding.back.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun testReportShowsItsResultRows() {
        // A cmdTimeout of 42 appears as "Ping: 42ms".
        AdState.instance.points = AppUtils.fromJson("{\"cmdTimeout\":42}", Points::class.java)
        // Traffic totals are fixed at 3 MiB received and 5 KiB sent. The expected text uses the
        // same Formatter call, so the assertions do not depend on locale formatting.
        ShadowTrafficStats.setTotalRxBytes(3 * 1024 * 1024)
        ShadowTrafficStats.setTotalTxBytes(5 * 1024)
        val activity = open(TestReportGraphics::class.java)
        val b = activity.binding
        assertEquals("Ping: 42ms", b.ping.text.toString())
        assertEquals(Formatter.formatShortFileSize(activity, 3L * 1024 * 1024), b.dText.text.toString())
        assertEquals(Formatter.formatShortFileSize(activity, 5L * 1024), b.uText.text.toString())
        assertTrue(b.time.text.startsWith("Time: "))
        b.back.performClick()
        assertTrue(activity.isFinishing)
        // Clears the shared point so later tests do not see it.
        AdState.instance.points = null
    }
}
