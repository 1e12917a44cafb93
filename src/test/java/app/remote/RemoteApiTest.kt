/*
 * Runs RemoteApi under Robolectric against a local backend started per test, or against a closed
 * or unresolvable address, and checks what each request yields. Each request takes a Capture
 * callback that records the value, the exception, the failure flag and completion, and the test
 * thread polls those through Backend.await. RemoteApi is one shared instance, so a client set in a
 * test is what later requests use. The backend records the logs, revenue reports and refused
 * requests it receives, and the assertions read them back.
 */
package app.remote

import adunit.AdUnits
import app.store.AdState
import app.store.PrefsStore
import app.ui.AppUtils
import backend.BackendServer
import callback.ResultCallback
import com.rentenor.gemstone.query.QueryNative
import com.rentenor.gemstone.volley.fastjson.IpConfig
import com.rentenor.gemstone.volley.fastjson.MaxAd
import com.rentenor.gemstone.volley.fastjson.NoteLog
import com.rentenor.gemstone.volley.fastjson.Points
import com.rentenor.gemstone.volley.fastjson.PointsConfig
import com.rentenor.gemstone.volley.fastjson.ProductInfo
import okhttp3.Dns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import revenue.AdRevenue
import testsupport.Backend
import java.net.ConnectException
import java.net.UnknownHostException

@RunWith(RobolectricTestRunner::class)
class RemoteApiTest {
    private var server: BackendServer? = null
    private val api get() = RemoteApi.getInstance()

    /**
     * Fields are volatile because they may be written on another thread than the one polling them
     * in Backend.await; done is the flag to wait on, and value or failed tells how the request
     * ended.
     */
    private class Capture<T> : ResultCallback<T>() {
        @Volatile var value: T? = null
        @Volatile var error: Exception? = null
        @Volatile var failed = false
        @Volatile var done = false
        override fun onSuccess(m: T) { value = m }
        // Keeps the exception and still calls the base onError(e); the unreachable-server test
        // expects failed set as well, so that path reaches the no-argument onError().
        override fun onError(e: Exception) { error = e; super.onError(e) }
        override fun onError() { failed = true }
        override fun onComplete() { done = true }
    }

    /**
     * Also runs for the test that never starts a server, where server is still null.
     */
    @After
    fun tearDown() = Backend.stop(server)

    /**
     * Fetches the point list and waits for completion; the !! ends the test here if the fetch
     * failed.
     */
    private fun points(): List<Points> {
        val points = Capture<List<Points>>().also { api.fetchPoints(it) }
        Backend.await { points.done }
        return points.value!!
    }

    @Test
    fun fetchesAnswerFromTheBackend() {
        server = Backend.start()
        val list = points()
        assertEquals(listOf("us", "gb", "jp"), list.map { it.sweetlyName })

        val config = Capture<PointsConfig>().also { api.fetchPointsConfig(list[0], it) }
        Backend.await { config.done }
        assertTrue(list[0].punterWord!!.contains("remote 127.0.0.1 ${server!!.vpnPort()}"))
        assertEquals("local-us-1", list[0].machineId)
        assertEquals(35, list[0].makeUsage)
        // The first point of the list has no config yet: it is fetched without a callback.
        AdState.instance.pointsList = list.drop(1)
        // This config arrives without any callback, so the wait watches list[1].punterWord itself
        // turn non-null.
        api.refreshPointsIfStale()
        Backend.await { list[1].punterWord != null }

        // No referrer service under Robolectric: the ad list still loads.
        val ads = Capture<List<MaxAd>>().also { api.loadAdsWithReferrer(it) }
        val product = Capture<ProductInfo>().also { api.fetchProductInfo(it) }
        val ip = Capture<IpConfig>().also { api.fetchIpConfig("127.0.0.1", it) }
        // The three requests run at once and are awaited together.
        Backend.await { ads.done && product.done && ip.done }
        assertEquals("launchAd", ads.value!!.first { it.location == AdUnits.launchAd }.posterKey)
        assertEquals(20, product.value!!.posterStrengthenTime)
        assertEquals("Localhost", ip.value!!.ipAddress)
    }

    @Test
    fun uploadsAreStoredByTheBackend() {
        server = Backend.start()
        val us = points()[0]
        val ads = Capture<List<MaxAd>>().also { api.loadAdList(it) }
        Backend.await { ads.done }
        // AdState is given the loaded ads and the us point before the uploads below are sent.
        AdState.instance.maxAds = ads.value
        AdState.instance.points = us

        val partyFix = Capture<NoteLog>().also { api.uploadPartyFixLog(it) }
        val noteLog = Capture<NoteLog>().also { api.postNoteLog("{\"scene\":\"resent\"}", it) }
        val urlText = Capture<String>().also { api.requestUrlText(server!!.baseUrl() + "ads/report?cash=EUR", it) }
        api.reportConnectStatus("1", "")
        api.uploadAdEvent(AdUnits.connectAd, "poster_plea", "")
        api.uploadPosterTrip(AdUnits.connectAd)
        api.reportAdRevenue(us, AdRevenue("USD", 1, 1500000L), ads.value!![0])
        // Waits for five logs (party_fix, resent, link_work, poster_plea, keep_poster_trip) and
        // two reports (the EUR URL request and the USD revenue report); urlText is "" once the
        // report URL returned an empty body.
        Backend.await { server!!.logs().size == 5 && server!!.reports().size == 2 && urlText.value == "" && partyFix.done && noteLog.done }
        assertTrue(partyFix.value != null && noteLog.value != null)

        val logs = server!!.logs().associateBy { it["scene"] }
        assertEquals(setOf("party_fix", "resent", "link_work", "poster_plea", "keep_poster_trip"), logs.keys)
        assertEquals("connectAd", logs["poster_plea"]!!["advertiseId"])
        // The stored number is a Double, so it is compared as 1.0.
        assertEquals(1.0, logs["keep_poster_trip"]!!["packingNum"])
        val revenue = server!!.reports().first { it["cash"] == "USD" }
        assertEquals("127.0.0.1", revenue["nodeAddress"])
        assertEquals("us", revenue["country"])
        // The revenue 1500000L from AdRevenue arrives as the string "1500000".
        assertEquals("1500000", revenue["publicityValues"])
    }

    @Test
    fun answersOtherThan200ReachTheFailureCallbacks() {
        server = Backend.start()
        val unknown = AppUtils.fromJson("{\"testifyId\":99}", Points::class.java)!!
        val config = Capture<PointsConfig>().also { api.fetchPointsConfig(unknown, it) }
        val ip = Capture<IpConfig>().also { api.fetchIpConfig("127.0.0.9", it) }
        Backend.await { config.done && ip.done }
        assertTrue(config.failed && ip.failed)
        // A failed config fetch leaves the point's punterWord unset.
        assertNull(unknown.punterWord)

        // A request whose signature was altered after signing is refused.
        api.client = api.getClient().newBuilder().addNetworkInterceptor {
            it.proceed(it.request().newBuilder().header("Authorization", "0").build())
        }.build()
        val points = Capture<List<Points>>().also { api.fetchPoints(it) }
        Backend.await { points.done }
        assertTrue(points.failed && points.value == null)
        // Exactly one request, the points fetch, was refused by the backend.
        assertEquals(listOf("points"), server!!.refused())
    }

    @Test
    fun unreachableServerFailsAndQueuesTheReports() {
        Backend.pointAt(Backend.closedUrl())
        val points = Capture<List<Points>>().also { api.fetchPoints(it) }
        Backend.await { points.done }
        assertTrue(points.failed && points.error is ConnectException)

        // Finds the first preference whose key starts with the given prefix; the waits below show
        // unsent status reports stored under "0_" and unsent revenue URLs under "1_".
        val queued = { type: String -> PrefsStore.instance.getPreferences().all.entries.firstOrNull { it.key.startsWith(type) } }
        api.reportConnectStatus("3", "timeout")
        Backend.await { queued("0_") != null }
        // The queued status report is its JSON body, carrying ship 3.
        assertTrue((queued("0_")!!.value as String).contains("\"ship\":\"3\""))

        // Revenue reports are queued (as their URL) only when the host is unknown (no network).
        System.setProperty(QueryNative.BASE_URL_PROPERTY, "http://backend.invalid/")
        // Every host lookup throws UnknownHostException, as with no network, and the base URL
        // names a .invalid host.
        api.client = api.getClient().newBuilder().dns(object : Dns {
            override fun lookup(hostname: String) = throw UnknownHostException(hostname)
        }).build()
        val point = AppUtils.fromJson("{\"sweetlyName\":\"gb\",\"locationIp\":\"127.0.0.1\"}", Points::class.java)!!
        api.reportAdRevenue(point, AdRevenue("USD", 1, 10L), MaxAd())
        Backend.await { queued("1_") != null }
        val url = queued("1_")!!.value as String
        // The queued value is the full report URL, with the point's country as a query parameter.
        assertTrue(url.contains("/ads/report?") && url.contains("country=gb"))
    }
}
