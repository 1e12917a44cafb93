/*
 * Checks that the map screen fills in its lookup fields and map page from the backend's answer for
 * the current point. The test seeds only an address into the shared AdState, starts a Backend, and
 * launches MapGraphics through Robolectric. It then checks the refresh path, where a LoadingDialog
 * stays up until the answer comes back. The server handle lives in a field so that tearDown can
 * stop it.
 */
package com.rentenor.gemstone.graphics

import app.store.AdState
import app.ui.AppUtils
import backend.BackendServer
import com.rentenor.gemstone.volley.fastjson.Points
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import overlay.LoadingDialog
import testsupport.Backend

@RunWith(RobolectricTestRunner::class)
class MapGraphicsTest {
    /**
     * Nullable because tearDown runs even when the test fails before Backend.start assigns it.
     */
    private var server: BackendServer? = null

    @After
    fun tearDown() = Backend.stop(server)

    @Test
    fun mapShowsTheLocationOfTheCurrentPoint() {
        server = Backend.start()
        // Only the address is seeded, so the name and coordinates asserted below can only come
        // from the backend's answer.
        AdState.instance.points = AppUtils.fromJson("{\"locationIp\":\"127.0.0.1\"}", Points::class.java)
        val activity = Robolectric.buildActivity(MapGraphics::class.java).setup().get()
        val view = activity.rootView
        // The name field is the signal that the answer has been applied; the other fields are read
        // only after it.
        Backend.await { view.ipName.text.toString() == "Localhost" }
        assertEquals("127.0.0.1", view.ip.text.toString())
        assertEquals("51.4779", view.ipLat.text.toString())
        assertEquals("-0.0015", view.ipLng.text.toString())
        // The map URL uses the same latitude and longitude shown in the text fields, followed by a
        // zoom suffix.
        assertEquals("https://google.com/maps/@51.4779,-0.0015,9z", shadowOf(view.map).lastLoadedUrl)

        // Refresh shows the loading dialog until the answer comes.
        view.refresh.performClick()
        // Taken right after the click, so it is the dialog that refresh opened.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading is LoadingDialog && loading.isShowing)
        Backend.await { !loading.isShowing }
    }
}
