/*
 * Runs one launch on Robolectric against a live backend and prints what each screen shows.
 * LaunchGraphics is built first, and the policy dialog it raises is found through ShadowDialog and
 * agreed to. The activity it then started is taken from its recorded intent and built by hand,
 * then watched until it displays the English name of the point AdState holds. Every wait goes
 * through await, which moves the main looper's clock while network answers arrive on other
 * threads.
 */
package example

import android.app.Activity
import android.app.Dialog
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.store.AdState
import com.rentenor.gemstone.R
import com.rentenor.gemstone.graphics.LaunchGraphics
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVpnService
import java.util.concurrent.TimeUnit

/**
 * Starts the app the way a device would, with Robolectric as its host: the launcher activity
 * (LaunchGraphics) against the backend at -Dquery.baseurl (else the one assets/query.properties
 * names), then each screen it opens, printing each screen's class and the texts it shows.
 * Start the backend first (README), then: mvn -q test -Dtest=StartApp -Dquery.baseurl=http://127.0.0.1:8760/
 * Kept out of the normal test run (surefire excludes example/).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        println("backend: " + (System.getProperty("query.baseurl") ?: "from assets/query.properties"))
        // What a device has: an Android id, and the VPN permission granted (VpnService.prepare answers null).
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5d2c7f0a9b3e4a61")
        ShadowVpnService.setPrepareResult(null)

        // setup() also makes the window visible, which texts() needs: a view in a window that is
        // not shown reports isShown false.
        val launch = Robolectric.buildActivity(LaunchGraphics::class.java).setup().get()
        show(launch.javaClass.simpleName, launch.window.decorView)

        // A first launch asks to agree to the policy once its steps finish; agree as a person would.
        val policy = await("the policy dialog") { ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing) }
        show("${launch.javaClass.simpleName} + ${policy.javaClass.simpleName}", policy.window!!.decorView)
        policy.findViewById<View>(R.id.sure)!!.performClick()

        // The next screen it starts (MainGraphics), run until it shows the backend's current point.
        val intent = await("the screen after LaunchGraphics") { shadowOf(launch).nextStartedActivity }
        val next = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()
        await("the backend's point on ${next.javaClass.simpleName}") {
            // The name must equal a whole TextView text after texts() trims it and turns line
            // breaks into spaces; a null points or a missing English name keeps the wait going.
            AdState.instance.points?.locationNames?.get("en")?.takeIf { it in texts(next.window.decorView) }
        }
        show(next.javaClass.simpleName, next.window.decorView)
        println("points: " + AdState.instance.pointsList?.map { it.sweetlyName })
    }

    private fun show(name: String, root: View) {
        println("== $name")
        // A text over 70 characters prints its first 70 and an ellipsis.
        texts(root).forEach { println("   " + if (it.length > 70) it.take(70) + "…" else it) }
    }

    /** The non-empty texts of the shown TextViews (buttons too) under root, in layout order. */
    private fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOfNotNull(root.text?.toString()?.trim()?.replace('\n', ' ')?.takeIf { it.isNotEmpty() })
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets the main looper's clock run along with real time (answers come on OkHttp's threads) until found. */
    private fun <T : Any> await(what: String, timeoutMs: Long = 30000, found: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            // found() runs before the deadline check, so a result that appears on the last pass
            // still counts.
            found()?.let { return it }
            check(System.currentTimeMillis() < end) { "$what did not come within $timeoutMs ms" }
            Thread.sleep(10)
        }
    }
}
