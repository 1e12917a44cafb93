/*
 * Drives MainGraphics, the connect screen, and FailedGraphics under Robolectric against a local
 * backend whose tunnel configs can name a refusing or a stalled port, and checks statuses, started
 * screens and reports. VPN state strings reach the screen and the recorder through VpnStatus;
 * stopOldOpenVPNProcess appears once per tunnel try, so the tests count it to follow retries. Each
 * test resets the connection fields of the shared AdState, and tearDown closes every controller,
 * socket and temp directory the test created. Outcomes are read from the backend's link_work logs,
 * whose ship value is 1 after connecting, 4 after a disconnect, 2 after a cancel and 3 after a
 * failure.
 */
package com.rentenor.gemstone.graphics

import adunit.AdUnits
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.KeyEvent
import android.view.View
import app.remote.RemoteApi
import app.store.AdState
import app.store.PrefsStore
import app.ui.AppUtils
import backend.BackendServer
import com.rentenor.gemstone.R
import com.rentenor.gemstone.share.AppConfig
import com.rentenor.gemstone.volley.fastjson.Points
import constants.ConnectionStates
import constants.Delays
import constants.MessageCodes
import constants.StatusKeys
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VpnStatus
import events.EventHub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import overlay.BrowserDialog
import overlay.ChangeDialog
import overlay.ExitDialog
import testsupport.Backend
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import java.util.concurrent.TimeUnit

/** MainGraphics against the backend replacement and the OpenVPN stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainGraphicsTest {
    private var server: BackendServer? = null
    /**
     * Every built activity controller, closed in tearDown so no screen outlives its test.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    /**
     * Sockets and the temp backend directory, closed or deleted after the backend stops.
     */
    private val held = mutableListOf<Closeable>()
    private val states = mutableListOf<String>()
    /**
     * Records every VPN state string in arrival order; tests count stopOldOpenVPNProcess and
     * ERROR_STATE entries or check the last one.
     */
    private val recorder = object : VpnStatus.StateListener {
        override fun updateState(state: String, logmessage: String?, localizedResId: Int, level: ConnectionStatus?, intent: Intent?) {
            states.add(state)
        }

        override fun setConnectedVPN(uuid: String?) {}
    }

    @Before
    fun setUp() {
        // Every test starts disconnected, with no ads and no selected point, whatever earlier
        // tests left in AdState; tests that check ad shows set maxAds again.
        AdState.instance.connectionState = ConnectionStates.DISCONNECTED
        AdState.instance.maxAds = null
        AdState.instance.points = null
        Settings.Secure.putString(AppConfig.appContext.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Registered per test and removed in tearDown, so one test's states don't land in another
        // test's list.
        VpnStatus.addStateListener(recorder)
    }

    @After
    fun tearDown() {
        // Activities are closed before the VPN and backend stop, and the connection state is reset
        // last.
        controllers.forEach { it.close() }
        VpnStatus.removeStateListener(recorder)
        AppConfig.stopVpn()
        Backend.stop(server)
        held.forEach { it.close() }
        AdState.instance.connectionState = ConnectionStates.DISCONNECTED
    }

    /** The backend; its points' configs name [port] as their remote, or its own endpoint. */
    private fun backend(port: Int? = null) {
        // Port 0 lets BackendServer pick a free port; the stub data is copied so that replacing
        // tunnel.ovpn never touches the files under stubs.
        server = if (port == null) Backend.start() else {
            val dir = Files.createTempDirectory("backend").toFile().also { held.add(Closeable { it.deleteRecursively() }) }
            File("stubs/backend/data").listFiles()!!.forEach { it.copyTo(File(dir, it.name)) }
            File(dir, "tunnel.ovpn").writeText("client\nremote {host} $port\n")
            BackendServer.start(0, dir).also { Backend.pointAt(it.baseUrl()) }
        }
        // Answers take a moment, as over a network, so the main looper first handles what a tap posted.
        val api = RemoteApi.getInstance()
        // The 50 ms sleep runs in an application interceptor before every request of the shared
        // client.
        api.client = api.getClient().newBuilder().addInterceptor { Thread.sleep(50); it.proceed(it.request()) }.build()
    }

    /**
     * Binds a free port and closes it at once, so connects there are refused.
     */
    private fun deadPort() = ServerSocket(0).use { it.localPort }

    /** A loopback port whose accept queue is full, so a connect there waits until it times out. */
    private fun stalledPort(): Int {
        // Backlog 1, never accepted from; the two client sockets fill the queue and stay open in
        // held until tearDown.
        val socket = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).also { held.add(it) }
        repeat(2) { held.add(Socket(socket.inetAddress, socket.localPort)) }
        return socket.localPort
    }

    /**
     * setup() runs create, start and resume; the controller is kept for tearDown.
     */
    private fun <T : Activity> start(type: Class<T>): T =
        Robolectric.buildActivity(type).setup().also { controllers.add(it) }.get()

    private fun open(): MainGraphics {
        // A null prepare result means VPN permission is already granted, so a connect tap goes
        // straight to connecting.
        ShadowVpnService.setPrepareResult(null)
        return start(MainGraphics::class.java)
    }

    private val MainGraphics.status get() = rootView.statusText.text.toString()
    private fun text(id: Int) = AppConfig.appContext.getString(id)
    /**
     * idle runs what is due without moving the clock; later moves virtual time forward by ms and
     * runs whatever falls due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun later(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)
    private fun reports(status: String) = server!!.logs().filter { it["scene"] == "link_work" && it["ship"] == status }
    /**
     * Drains every queued started intent, so a call also clears them; tests use this to forget
     * earlier screens before checking the next one.
     */
    private fun started(main: Activity) = generateSequence { shadowOf(main).nextStartedActivity }.toList()
    /**
     * Drains as well, so it can be asked only once per batch of started screens.
     */
    private fun failedPage(main: Activity) = started(main).any { it.component?.className == FailedGraphics::class.java.name }

    private fun connect(main: MainGraphics) {
        main.rootView.connectButton.performClick()
        // Network replies take real time, so the status text is polled rather than the looper
        // idled.
        Backend.await { main.status == text(R.string.connected_1) }
    }

    @Test
    fun connectAsksPermissionThenConnectsShowsTheAdOpensTheReportAndReports() {
        backend()
        AdState.instance.maxAds = Backend.ads()
        // A non-null prepare result makes the tap ask for VPN permission first.
        ShadowVpnService.setPrepareResult(Intent("android.net.VpnService"))
        val main = start(MainGraphics::class.java)
        main.rootView.connectButton.performClick()
        val ask = shadowOf(main).nextStartedActivityForResult
        assertEquals(MessageCodes.REQUEST_VPN_PERMISSION, ask.requestCode)

        ShadowVpnService.setPrepareResult(null)
        // Permission granted: prepare now returns null, and RESULT_OK comes back for the
        // permission request.
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_OK, null)
        Backend.await { main.status == text(R.string.connected_1) }
        assertEquals(ConnectionStates.CONNECTED, AdState.instance.connectionState)
        assertEquals(View.VISIBLE, main.rootView.connectedView.visibility)
        assertEquals("us", AdState.instance.points!!.sweetlyName)
        assertEquals(1, server!!.tunnelCount())
        // With maxAds set, the connect ad was shown once.
        assertEquals(1, PrefsStore.instance.getMaxLocation(AdUnits.connectAd).showCount)
        val report = started(main).single { it.component?.className == ReportGraphics::class.java.name }
        assertTrue(report.getBooleanExtra("connectedReport", false))
        // One ship 1 report for the connect.
        Backend.await { reports("1").size == 1 }
    }

    @Test
    fun disconnectGoesThroughTheAdStopsTheTunnelAndReports() {
        backend()
        val main = open()
        connect(main)
        // Clears the report page the connect opened.
        started(main)
        main.rootView.connectButton.performClick()
        // Tapping while connected switches to disconnecting at once; the tunnel stops only after
        // the DISCONNECT_AD delay.
        assertEquals(text(R.string.disconnecting), main.status)
        assertEquals(ConnectionStates.DISCONNECTING, AdState.instance.connectionState)

        later(Delays.DISCONNECT_AD)
        assertEquals(text(R.string.not_connected), main.status)
        assertEquals(ConnectionStates.DISCONNECTED, AdState.instance.connectionState)
        // single() works because the connect's page was drained above; connectedReport false marks
        // the disconnect's report page.
        val report = started(main).single()
        assertEquals(ReportGraphics::class.java.name, report.component?.className)
        assertFalse(report.getBooleanExtra("connectedReport", false))
        idle()
        // NOPROCESS is the last state once the tunnel has stopped.
        assertEquals("NOPROCESS", states.last())
        Backend.await { reports("4").size == 1 }
    }

    @Test
    fun theDisconnectAdsOwnScreenLeavesTheDisconnectToReport() {
        backend()
        AdState.instance.maxAds = Backend.ads()
        val main = open()
        connect(main)
        started(main)
        main.rootView.connectButton.performClick()
        idle()
        // DISCONNECT_AD posts the ad's show; the ad's full-screen activity then stops this screen.
        while (main.handler.hasMessages(MessageCodes.DISCONNECT_AD)) shadowOf(Looper.getMainLooper()).runOneTask()
        // No later() follows the stop, so only tasks already due run, yet the report page and the
        // ship 4 report still come.
        controllers.single().pause().stop()
        idle()
        assertEquals(1, PrefsStore.instance.getMaxLocation(AdUnits.disconnectAd).showCount)
        assertEquals(ReportGraphics::class.java.name, started(main).single().component?.className)
        Backend.await { reports("4").size == 1 }
    }

    @Test
    fun cancelWhileConnectingOpensTheFailedPageWhoseRetryFetchesAFreshConfig() {
        // The stalled port keeps the tunnel try hanging, so the screen stays connecting.
        backend(stalledPort())
        val main = open()
        main.rootView.connectButton.performClick()
        idle()
        assertEquals(text(R.string.connecting), main.status)
        main.rootView.statusButton.performClick() // before ENABLE_CANCEL: ignored
        assertEquals(text(R.string.connecting), main.status)

        // After ENABLE_CANCEL has passed and a tunnel try has started, the status button cancels.
        later(Delays.ENABLE_CANCEL)
        Backend.await { "stopOldOpenVPNProcess" in states }
        main.rootView.statusButton.performClick()
        assertEquals(text(R.string.not_connected), main.status)
        // A cancel ends on the failed page and a ship 2 report.
        assertTrue(failedPage(main))
        // The stopped tunnel adds no failure: the cancel's report 2 is the only one.
        Backend.await { reports("2").size == 1 && RemoteApi.getInstance().client!!.dispatcher.runningCallsCount() == 0 }
        // With no call running and the looper idled, a ship 3 report would already be on the
        // server; none is.
        idle()
        assertTrue(reports("3").isEmpty())

        // The failed page's retry (RESULT_OK) drops the point's cached config and starts a first connect.
        AdState.instance.points = AppUtils.fromJson("{\"testifyId\":1,\"sweetlyName\":\"us\",\"punterWord\":\"stale\"}", Points::class.java)
        // The point carries a cached punterWord "stale"; the retry must replace it with a fetched
        // config that names a remote.
        shadowOf(main).callOnActivityResult(MessageCodes.REQUEST_FAILED_PAGE, Activity.RESULT_OK, null)
        idle()
        Backend.await { AdState.instance.points?.punterWord?.contains("remote") == true }
        assertEquals(text(R.string.connecting), main.status)
        // A fresh connect starts at retryCount 0; the other tests show each retry adding 20 and
        // leaving mid-connect setting -1.
        assertEquals(0, AdState.instance.retryCount)
    }

    /**
     * FailedGraphics on its own, with no backend: btn2 finishes with RESULT_OK, which MainGraphics
     * takes as a retry; btn1 opens the points list; back finishes with RESULT_CANCELED.
     */
    @Test
    fun failedPageRetriesOpensThePointsOrJustCloses() {
        start(FailedGraphics::class.java).let {
            it.rootView.btn2.performClick()
            assertTrue(it.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(it).resultCode)
        }
        start(FailedGraphics::class.java).let {
            it.rootView.btn1.performClick()
            assertEquals(PointsGraphics::class.java.name, shadowOf(it).nextStartedActivity.component?.className)
            assertTrue(it.isFinishing)
        }
        start(FailedGraphics::class.java).let {
            it.rootView.back.performClick()
            assertTrue(it.isFinishing)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(it).resultCode)
        }
    }

    @Test
    fun deadEndpointIsRetriedTwiceThenFailsAndReportsTheReason() {
        // Nothing listens on the port, so each tunnel try soon ends with ERROR_STATE.
        backend(deadPort())
        val main = open()
        main.rootView.connectButton.performClick()
        Backend.await { shadowOf(main).peekNextStartedActivity() != null }
        assertTrue(failedPage(main))
        // Three errors, from the first try and two retries, while retryCount went 0, 20, 40.
        assertEquals(3, states.count { it == StatusKeys.ERROR_STATE })
        assertEquals(40, AdState.instance.retryCount)
        assertEquals(text(R.string.not_connected), main.status)
        Backend.await { reports("3").isNotEmpty() }
        // Only one failure report, with the VPN-error reason.
        assertEquals(StatusKeys.REASON_VPN_ERROR, reports("3").single()["loseReason"])
    }

    @Test
    fun aStalledTryIsRetriedTwiceThenTheConnectTimesOut() {
        backend(stalledPort())
        val main = open()
        main.rootView.connectButton.performClick()
        // Each pass waits for try number retry to start, then lets RETRY_TIMEOUT run out;
        // retryCount grows by 20 a pass, reaching 40 after the second.
        for (retry in 1..2) {
            Backend.await { states.count { it == "stopOldOpenVPNProcess" } == retry }
            later(Delays.RETRY_TIMEOUT)
            assertEquals(retry * 20, AdState.instance.retryCount)
            assertEquals(text(R.string.connecting), main.status)
        }
        Backend.await { states.count { it == "stopOldOpenVPNProcess" } == 3 }
        // The third try has started, and the overall timeout hasn't passed, so there is no failed
        // page yet.
        assertFalse(failedPage(main))

        // Two RETRY_TIMEOUTs have passed already, so this brings the clock to CONNECT_TIMEOUT
        // after the tap; were they 10 000 and 30 000 ms, this would add 10 000.
        later(Delays.CONNECT_TIMEOUT - 2 * Delays.RETRY_TIMEOUT)
        assertEquals(text(R.string.not_connected), main.status)
        assertTrue(failedPage(main))
        Backend.await { reports("3").isNotEmpty() }
        // The timeout reason is reported, not the VPN-error one.
        assertEquals(StatusKeys.REASON_TIMEOUT, reports("3").single()["loseReason"])
    }

    @Test
    fun vpnErrorsFailTheConnectOnlyWhileErrorHandlingIsOn() {
        backend()
        val main = open()
        // Sets CONNECTING directly, with no tunnel behind it.
        main.updateStatus(ConnectionStates.CONNECTING)
        AdState.instance.handleErrors = false
        // With handleErrors false, an ERROR_STATE leaves the screen connecting.
        VpnStatus.updateStateString(StatusKeys.ERROR_STATE, "", 0, ConnectionStatus.LEVEL_NOTCONNECTED, null)
        idle()
        assertEquals(text(R.string.connecting), main.status)

        VpnStatus.updateStateString("stopOldOpenVPNProcess", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED, null)
        // A FATAL_STATE sent after the stopOldOpenVPNProcess state does fail the connect, with the
        // VPN-error reason.
        VpnStatus.updateStateString(StatusKeys.FATAL_STATE, "", 0, ConnectionStatus.LEVEL_NOTCONNECTED, null)
        idle()
        assertEquals(text(R.string.not_connected), main.status)
        assertTrue(failedPage(main))
        Backend.await { reports("3").isNotEmpty() }
        assertEquals(StatusKeys.REASON_VPN_ERROR, reports("3").single()["loseReason"])
    }

    @Test
    fun noNetworkIsShownButNotReported() {
        // No backend is started, and the .invalid host makes every request fail.
        Backend.pointAt("http://nohost.invalid/")
        val main = open()
        main.rootView.connectButton.performClick()
        Backend.await { shadowOf(main).peekNextStartedActivity() != null }
        assertTrue(failedPage(main))
        // The failure comes after the full retry run, ending at 40.
        assertEquals(40, AdState.instance.retryCount)
        // A report would fail too, and a failed report is queued for a later upload.
        val calls = RemoteApi.getInstance().client!!.dispatcher
        // Waits for every call to end, so a report queued on failure would already be stored.
        Backend.await { calls.runningCallsCount() == 0 }
        assertNull(PrefsStore.instance.getNextUploadKey())
    }

    @Test
    fun leavingMidConnectAbortsWithoutTheFailedPage() {
        backend(stalledPort())
        val main = open()
        main.rootView.connectButton.performClick()
        idle()
        assertEquals(ConnectionStates.CONNECTING, AdState.instance.connectionState)
        // Stopping the screen mid-connect aborts it: DISCONNECTED, retryCount -1 and no failed
        // page.
        controllers.single().pause().stop()
        assertEquals(ConnectionStates.DISCONNECTED, AdState.instance.connectionState)
        assertEquals(text(R.string.not_connected), main.status)
        assertEquals(-1, AdState.instance.retryCount)
        assertFalse(failedPage(main))
    }

    @Test
    fun switchingPointWhileConnectedConfirmsFirstAndReconnectsWithoutFailure() {
        backend()
        val main = open()
        connect(main)
        val next = AdState.instance.pointsList!![1]
        // A point-change event while connected asks first through a ChangeDialog.
        EventHub.instance().post(next, "event_change_point")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ChangeDialog)
        // The point stays us until the dialog is confirmed.
        assertEquals("us", AdState.instance.points!!.sweetlyName)

        dialog.findViewById<View>(R.id.confirm)!!.performClick()
        idle()
        // Confirming selects the very object posted, and the location text shows its country.
        assertSame(next, AdState.instance.points)
        assertEquals("United Kingdom", main.rootView.locationText.text.toString())
        // Reconnecting gives a second ship 1 report; NOPROCESS shows the first tunnel stopped, and
        // the server counts two tunnels.
        Backend.await { reports("1").size == 2 && main.status == text(R.string.connected_1) }
        assertTrue("NOPROCESS" in states)
        assertEquals(2, server!!.tunnelCount())
        assertFalse(failedPage(main))
        assertTrue(reports("3").isEmpty())
    }

    @Test
    fun chinaGetsTheExitDialogWhoseExitCloses() {
        val phone = AppConfig.appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // A cn SIM country makes the connect tap show an ExitDialog instead of asking for VPN
        // permission.
        shadowOf(phone).setSimCountryIso("cn")
        val main = start(MainGraphics::class.java)
        main.rootView.connectButton.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is ExitDialog)
        assertNull(shadowOf(main).peekNextStartedActivity()) // no VPN permission asked
        dialog.findViewById<View>(R.id.exit)!!.performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun backToastsFirstAndASecondPressWithinTwoSecondsFinishes() {
        val main = open()
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // Moves the first press 2001 ms into the past, beyond the two-second window, so the next
        // press counts as a first press again and only the third finishes.
        main.lastBackPressTime -= 2001 // as if the window had passed
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertFalse(main.isFinishing)
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(main.isFinishing)
    }

    @Test
    fun buttonsOpenTheirScreens() {
        val main = open()
        val view = main.rootView
        fun opened(button: View): String? {
            // Gives the class of the screen the tap started, consuming it, or null when nothing
            // started.
            button.performClick()
            return shadowOf(main).nextStartedActivity?.component?.className
        }
        assertEquals(PointsGraphics::class.java.name, opened(view.pointsButton))
        assertEquals(SettingsGraphics::class.java.name, opened(view.settingsButton))
        assertEquals(MapGraphics::class.java.name, opened(view.mapButton))
        assertEquals(NetGifGraphics::class.java.name, opened(view.netGifButton))
        assertEquals(TestGifGraphics::class.java.name, opened(view.testGifButton))
        // While disconnected, the browser button shows a BrowserDialog instead; once CONNECTED, it
        // opens BrowserGraphics.
        assertNull(opened(view.browserButton))
        assertTrue(ShadowDialog.getLatestDialog() is BrowserDialog)
        AdState.instance.connectionState = ConnectionStates.CONNECTED
        assertEquals(BrowserGraphics::class.java.name, opened(view.browserButton))
        AdState.instance.connectionState = ConnectionStates.CONNECTING
        // While CONNECTING, the points button opens nothing.
        assertNull(opened(view.pointsButton))
    }
}
