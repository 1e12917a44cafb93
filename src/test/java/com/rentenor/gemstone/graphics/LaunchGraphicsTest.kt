/*
 * Launches LaunchGraphics under Robolectric and checks where it leads, against a local backend, a
 * host that never resolves, or a socket that never answers. The screen waits until the point list,
 * ads and product info reach AdState and holds for the splash delay. It then shows the policy
 * dialog or starts MainGraphics, and reports queued while offline are sent again on a start.
 * Virtual time on the main looper is moved by hand, while network replies are awaited in real time
 * through Backend.await.
 */
package com.rentenor.gemstone.graphics

import android.content.Intent
import android.os.SystemClock
import android.view.View
import app.store.AdState
import app.remote.RemoteApi
import app.store.PrefsStore
import app.ui.AppUtils
import backend.BackendServer
import com.rentenor.gemstone.R
import com.rentenor.gemstone.volley.fastjson.MaxAd
import com.rentenor.gemstone.volley.fastjson.Points
import config.PrefKeys
import constants.Delays
import okhttp3.Dns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import overlay.PolicyDialog
import revenue.AdRevenue
import testsupport.Backend
import java.net.InetAddress
import java.net.ServerSocket
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LaunchGraphicsTest {
    private var server: BackendServer? = null

    @After
    fun tearDown() = Backend.stop(server)

    /**
     * setup() takes the activity through create, start and resume, so the launch flow begins at
     * once.
     */
    private fun launch(): LaunchGraphics = Robolectric.buildActivity(LaunchGraphics::class.java).setup().get()

    /**
     * Peeking leaves the intent in place, so repeated calls return the same started activity.
     */
    private fun started(activity: LaunchGraphics): Intent? = shadowOf(activity).peekNextStartedActivity()

    /** Waits for the three fetches, then lets the splash time pass. */
    private fun loadAndSplash() {
        // The fetches complete in real time, so they are awaited before virtual time is moved past
        // the splash delay.
        Backend.await { AdState.instance.pointsList != null && AdState.instance.maxAds != null && AdState.instance.productInfo != null }
        ShadowLooper.idleMainLooper(Delays.SPLASH, TimeUnit.MILLISECONDS)
    }

    @Test
    fun launchReachesMainWithTheBackendsPoints() {
        server = Backend.start()
        // Agreeing beforehand keeps the policy dialog away.
        PrefsStore.instance.putFlag(PrefKeys.policyAgreed, true)
        val activity = launch()
        loadAndSplash()
        // The launch ad shows before the launch timeout.
        Backend.await { started(activity) != null }
        assertEquals(MainGraphics::class.java.name, started(activity)!!.component!!.className)
        // show is true on this path; the timeout path below starts the same screen with show
        // false.
        assertTrue(started(activity)!!.getBooleanExtra("show", false))
        assertEquals(listOf("us", "gb", "jp"), AdState.instance.pointsList!!.map { it.sweetlyName })
        // The first point of the list becomes the selected one.
        assertEquals("us", AdState.instance.points!!.sweetlyName)
        Backend.await { PrefsStore.instance.getFlag(PrefKeys.logUploaded) }
        // Exactly one party_fix log arrives once logUploaded is set.
        assertEquals(1, server!!.logs().count { it["scene"] == "party_fix" })
    }

    @Test
    fun reportsQueuedOfflineAreResentAtTheNextStart() {
        server = Backend.start()
        // Offline: the backend's host name doesn't resolve, so both reports are queued.
        Backend.pointAt(server!!.baseUrl().replace("127.0.0.1", "backend.invalid"))
        val api = RemoteApi.getInstance()
        // Every lookup throws UnknownHostException, so both reports end up in the uploadLog set.
        api.client = api.getClient().newBuilder().dns(object : Dns {
            override fun lookup(hostname: String) = throw UnknownHostException(hostname)
        }).build()
        // Size of the uploadLog string set in preferences, or null before anything was queued.
        val queued = { PrefsStore.instance.getPreferences().getStringSet("uploadLog", null)?.size }
        api.reportConnectStatus("3", "timeout")
        Backend.await { queued() == 1 }
        api.reportAdRevenue(AppUtils.fromJson("{\"sweetlyName\":\"gb\"}", Points::class.java)!!, AdRevenue("USD", 1, 10L), MaxAd())
        Backend.await { queued() == 2 }

        // Back online, the start sends both and empties the queue.
        api.client = api.getClient().newBuilder().dns(object : Dns {
            // Every name, backend.invalid included, now resolves to loopback, where the server
            // listens.
            override fun lookup(hostname: String) = listOf(InetAddress.getLoopbackAddress())
        }).build()
        launch()
        // getNextUploadKey returning null means the resend emptied the queue.
        Backend.await { PrefsStore.instance.getNextUploadKey() == null }
        assertEquals("3", server!!.logs().single { it["scene"] == "link_work" }["ship"])
        // Each queued report reaches the server once: one link_work log with ship 3 and one
        // revenue report for gb.
        assertEquals("gb", server!!.reports().single()["country"])
    }

    @Test
    fun firstLaunchAsksForThePolicy() {
        server = Backend.start()
        // Disagreeing closes the app without agreeing.
        val first = launch()
        loadAndSplash()
        // The policy dialog appears only after the fetches and the splash delay.
        val refused = ShadowDialog.getLatestDialog() as PolicyDialog
        refused.findViewById<View>(R.id.dismiss)!!.performClick()
        assertTrue(first.isFinishing)
        // Dismissing starts nothing and leaves policyAgreed false, so the next launch asks again.
        assertNull(started(first))
        assertFalse(PrefsStore.instance.getFlag(PrefKeys.policyAgreed))

        // The next launch asks again; agreeing saves it and opens the main screen.
        val second = launch()
        // Only the splash delay is run here; the first launch's wait for the fetches isn't
        // repeated.
        ShadowLooper.idleMainLooper(Delays.SPLASH, TimeUnit.MILLISECONDS)
        val dialog = ShadowDialog.getLatestDialog() as PolicyDialog
        // A new dialog instance, not the dismissed one.
        assertNotSame(refused, dialog)
        dialog.findViewById<View>(R.id.sure)!!.performClick()
        Backend.await { started(second) != null }
        assertEquals(MainGraphics::class.java.name, started(second)!!.component!!.className)
        assertTrue(PrefsStore.instance.getFlag(PrefKeys.policyAgreed))
    }

    @Test
    fun backendDownReachesMainThroughTheTimeout() {
        // A backend that takes connections and never answers.
        ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { silent ->
            Backend.pointAt("http://127.0.0.1:${silent.localPort}/")
            // Connections complete into the silent socket's backlog of 50, but nothing is read or
            // answered, so no fetch ends before the launch timeout; the agreed policy keeps the
            // dialog away.
            PrefsStore.instance.putFlag(PrefKeys.policyAgreed, true)
            val t0 = SystemClock.uptimeMillis()
            val activity = launch()
            // setup() itself lets virtual time pass, so the wait is measured from before it.
            ShadowLooper.idleMainLooper(t0 + Delays.LAUNCH_TIMEOUT - 1 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)
            // For example, if setup() had used 200 ms, the idle above lasts LAUNCH_TIMEOUT − 201
            // ms and ends 1 ms short of the timeout, so nothing has started yet.
            assertNull(started(activity))
            // 100 ms more carries the clock past the timeout.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            assertEquals(MainGraphics::class.java.name, started(activity)!!.component!!.className)
            // show is false here, unlike the path where the launch ad was shown.
            assertFalse(started(activity)!!.getBooleanExtra("show", true))
        }
    }
}
