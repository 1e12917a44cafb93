package com.rentenor.gemstone.graphics

import adsdk.PosterLoader
import ads.AdManager
import adunit.AdUnits
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ping.Timeouts
import app.profile.TunnelProfile
import app.store.AdState
import app.store.PrefsStore
import app.ui.AppUtils
import backend.BackendServer
import com.rentenor.gemstone.R
import com.rentenor.gemstone.volley.fastjson.Points
import constants.ConnectionStates
import constants.StatusKeys
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VPNLaunchHelper
import de.blinkt.openvpn.core.VpnStatus
import de.blinkt.openvpn.core.Connection
import events.EventHub
import events.EventTag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import overlay.CmdDialog
import overlay.TestingDialog
import testsupport.Backend
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class PointsGraphicsTest {
    private var server: BackendServer? = null
    /**
     * Holds points in the order they were posted; tests use single() to demand that exactly one
     * change arrived.
     */
    private val changed = mutableListOf<Points>()

    /**
     * The tag must match the event the screen posts, and EventHub delivers it only after
     * startBackend has registered this instance.
     */
    @EventTag(tag = "event_change_point")
    fun onChange(point: Points) {
        changed.add(point)
    }

    @After
    fun tearDown() {
        EventHub.instance().unregister(this)
        // AdState is a shared singleton, so a CONNECTED state set by one test would otherwise leak
        // into the next.
        AdState.instance.connectionState = ConnectionStates.DISCONNECTED
        Backend.stop(server)
    }

    /**
     * Produces a point with the given id, a country code, an English name of "<country> name" and
     * an address; the !! makes the test fail at once if parsing yields null.
     */
    private fun point(id: Int, country: String, ip: String) = AppUtils.fromJson(
        "{\"testifyId\":$id,\"sweetlyName\":\"$country\",\"locationNames\":{\"en\":\"$country name\"},\"locationIp\":\"$ip\"}",
        Points::class.java
    )!!

    private fun open(speedTest: Boolean = false) = Robolectric.buildActivity(
        PointsGraphics::class.java, Intent().putExtra("speedTest", speedTest)
    ).setup().get()

    /**
     * Asks the adapter for a new view at position i with no recycled view, so the row shows
     * current data without laying out the list.
     */
    private fun row(activity: PointsGraphics, i: Int): View =
        activity.binding.listView.adapter.getView(i, null, activity.binding.listView)

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)!!.text.toString()
    /**
     * Reads which resource the row's check image was created from, which tells which mark the row
     * shows.
     */
    private fun mark(row: View) = shadowOf(row.findViewById<ImageView>(R.id.check)!!.drawable).createdFromResId
    /**
     * Passes the freshly built row as the clicked view, with i as both position and id.
     */
    private fun tap(activity: PointsGraphics, i: Int) = activity.binding.listView.performItemClick(row(activity, i), i, i.toLong())
    /**
     * Runs the pending main-looper tasks so that posted callbacks such as ad shows, event posts
     * and finish have happened before anything is asserted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A backend, no cached points, and (with ads) the ad list with the full-screen ads preloaded. */
    private fun startBackend(points: List<Points>?, ads: Boolean) {
        server = Backend.start()
        // Gives the device a fixed secure id before the ad manager is initialised.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        AdState.instance.pointsList = points
        // With null there is no cached list and no current point; otherwise the first element
        // becomes current, and first() would throw on an empty list.
        AdState.instance.points = points?.first()
        if (ads) {
            AdState.instance.maxAds = Backend.ads()
            PosterLoader.setNoFill(false)
            // init gets a separate throwaway activity, and idle lets the preload callbacks run so
            // the full-screen ads are ready.
            AdManager.instance.init(Robolectric.buildActivity(android.app.Activity::class.java).setup().get(), true)
            idle()
        }
        // Registered last, so only posts made after setup are collected.
        EventHub.instance().register(this)
    }

    @Test
    fun fetchedPointsAreListedAndATapPostsTheChange() {
        startBackend(null, false)
        val activity = open()
        // With nothing cached, the three rows can only come from the backend fetch.
        Backend.await { activity.binding.listView.adapter?.count == 3 }
        val first = row(activity, 0)
        assertEquals("United States", text(first, R.id.pointName))
        // Either form is accepted because the real ping result is not controlled here.
        assertTrue(text(first, R.id.ping).matches(Regex("Ping: (N/A|\\d+ms)")))
        // The first row carries the server_3 mark and the second row server_2.
        assertEquals(R.mipmap.server_3, mark(first))
        assertEquals(R.mipmap.server_2, mark(row(activity, 1)))
        // Without the speedTest extra, the list appears without opening the testing dialog.
        assertTrue(ShadowDialog.getLatestDialog() !is TestingDialog)

        tap(activity, 1)
        idle()
        assertEquals("gb", changed.single().sweetlyName)
        assertTrue(activity.isFinishing)
    }

    /**
     * When connected, the tap shows the points ad before anything is posted. Nothing arrives until
     * idle runs the ad callbacks; then the ad has been shown once and the change for "gb" follows.
     */
    @Test
    fun connectedTapGoesThroughThePointsAd() {
        AdState.instance.connectionState = ConnectionStates.CONNECTED
        startBackend(listOf(point(1, "us", "127.0.0.1"), point(2, "gb", "127.0.0.1")), true)
        val activity = open()
        tap(activity, 1)
        assertTrue(changed.isEmpty())
        idle()
        assertEquals(1, PrefsStore.instance.getMaxLocation(AdUnits.pointsAd).showCount)
        assertEquals("gb", changed.single().sweetlyName)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun speedButtonPingsEveryPointWhileTestingDialogPlays() {
        // The second point has no address, so no ping reaches it.
        val points = listOf(point(1, "us", "127.0.0.1"), point(2, "gb", ""))
        // The sentinel 9999 shows that the ping run wrote a new value into every point.
        points.forEach { it.cmdTimeout = 9999 }
        startBackend(points, false)
        val activity = open()
        activity.binding.speed.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is TestingDialog && dialog.isShowing)
        Backend.await { !dialog.isShowing }

        // The loopback answer's summary average, rounded; under 1 ms it rounds to 0, which counts
        // as unmeasured.
        val ping = points[0].cmdTimeout
        // The ping value is the failure message, so a bad reading shows up in the report.
        assertTrue("$ping", ping == Timeouts.unreachable() || ping in 1..2000)
        assertEquals(if (ping > 0) "Ping: ${ping}ms" else "Ping: N/A", text(row(activity, 0), R.id.ping))
        // A point with an empty address is given Timeouts.unreachable() and its row reads "Ping:
        // N/A".
        assertEquals(Timeouts.unreachable(), points[1].cmdTimeout)
        assertEquals("Ping: N/A", text(row(activity, 1), R.id.ping))
    }

    @Test
    fun connectedSpeedTestAsksFirstAndConfirmStopsTheVpn() {
        startBackend(listOf(point(1, "us", "127.0.0.1")), false)
        // Set after startBackend. Index 0 marks the first point as the connected one, and the test
        // later expects it to be reset to -1.
        AdState.instance.connectionState = ConnectionStates.CONNECTED
        AdState.instance.currentIndex = 0
        val states = mutableListOf<String>()
        val listener = object : VpnStatus.StateListener {
            override fun updateState(state: String, msg: String?, res: Int, level: ConnectionStatus?, intent: Intent?) {
                states.add(state)
            }

            override fun setConnectedVPN(uuid: String?) {}
        }
        VpnStatus.addStateListener(listener)
        // A listening socket on an ephemeral loopback port, with a backlog of 1, gives the
        // launched VPN an endpoint it can reach. use closes the socket when the block ends.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { endpoint ->
            VPNLaunchHelper.startOpenVpn(TunnelProfile().apply {
                mConnections = arrayOf(Connection("127.0.0.1", endpoint.localPort))
            }, RuntimeEnvironment.getApplication(), "test")
            // Waits until the listener has seen the connected state, so the screen opens while a
            // VPN is running.
            Backend.await { StatusKeys.CONNECTED_STATE in states }
            val activity = open()
            activity.binding.speed.performClick()
            val ask = ShadowDialog.getLatestDialog()
            assertTrue(ask is CmdDialog && ask.isShowing)
            // Showing the CmdDialog alone must not stop the VPN.
            assertFalse("NOPROCESS" in states)

            ask.findViewById<View>(R.id.confirm)!!.performClick()
            idle()
            VpnStatus.removeStateListener(listener)
            // Confirming stops the VPN, which is reported as NOPROCESS, clears the current index
            // to -1, and only then opens the testing dialog.
            assertTrue("NOPROCESS" in states)
            assertEquals(-1, AdState.instance.currentIndex)
            val testing = ShadowDialog.getLatestDialog()
            assertTrue(testing is TestingDialog)
            Backend.await { !testing.isShowing }
        }
    }

    @Test
    fun speedTestExtraStartsOnceTheFetchedListIsShown() {
        startBackend(null, false)
        val activity = open(speedTest = true)
        // The dialog opens in the same step that shows the fetched list.
        Backend.await { ShadowDialog.getLatestDialog() is TestingDialog }
        assertEquals(3, activity.binding.listView.adapter.count)
        // Waits for the dialog to close, so the test ends with no ping run still going.
        Backend.await { !ShadowDialog.getLatestDialog().isShowing }
    }
}
