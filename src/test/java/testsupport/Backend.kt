/*
 * Gives tests one set-up and tear-down path around the stub server. start() binds it on port 0 and
 * passes its URL to pointAt, which blanks AdState's four fields, the cached preferences and
 * RemoteApi's client, then sets the property named by QueryNative.BASE_URL_PROPERTY. stop()
 * cancels and drains calls before stopping the server and clearing that property.
 */
package testsupport

import android.os.Looper
import android.provider.Settings
import app.remote.RemoteApi
import app.store.AdState
import app.store.PrefsStore
import backend.BackendServer
import com.google.gson.Gson
import com.rentenor.gemstone.query.QueryNative
import com.rentenor.gemstone.share.AppConfig
import com.rentenor.gemstone.volley.fastjson.MaxAd
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket

/**
 * Starts the backend replacement (stubs/backend) on a free loopback port for a test and points the
 * app at it; clears the process-wide state a previous test left (the store, the cached
 * preferences, RemoteApi's client), and gives the device the Android id a real one has.
 */
object Backend {

    fun start(): BackendServer {
        val server = BackendServer.start(0)
        pointAt(server.baseUrl())
        return server
    }

    fun pointAt(baseUrl: String) {
        AdState.instance.apply {
            pointsList = null
            maxAds = null
            productInfo = null
            points = null
        }
        PrefsStore.instance.setPreferences(null)
        RemoteApi.getInstance().client = null
        System.setProperty(QueryNative.BASE_URL_PROPERTY, baseUrl)
        Settings.Secure.putString(AppConfig.appContext.contentResolver, Settings.Secure.ANDROID_ID, "5d2c7f0a9b3e4a61")
    }

    /** The backend's ad-slot list, as the launch stores it. */
    fun ads(): List<MaxAd> = Gson().fromJson(File("stubs/backend/data/ads.json").readText(), Array<MaxAd>::class.java).toList()

    /** A loopback base URL where nothing listens. */
    fun closedUrl(): String = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"

    /** Ends the test's calls (their callbacks run now, not in the next test) and the server. */
    fun stop(server: BackendServer?) {
        RemoteApi.getInstance().client?.dispatcher?.let {
            it.cancelAll()
            val end = System.currentTimeMillis() + 5000
            // Polls every 10 ms for at most 5000 ms; a call still running after that is left as it
            // is.
            while (it.runningCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(10)
        }
        server?.stop()
        System.clearProperty(QueryNative.BASE_URL_PROPERTY)
    }

    /** Runs the main looper's due messages until the condition holds; answers come on OkHttp's threads. */
    fun await(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // idle() runs only what is already due and leaves the looper's clock alone, so work
            // posted with a delay stays pending.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "not reached within $timeoutMs ms" }
            Thread.sleep(10)
        }
    }
}
