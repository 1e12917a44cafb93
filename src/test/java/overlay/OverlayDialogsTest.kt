/*
 * Shows each overlay dialog over a Robolectric activity and drives its buttons by id. shown() and
 * click() both idle the main looper after acting, so dismissals and anything posted to the looper
 * have happened before the asserts run. The listeners append a word to calls, so one list shows
 * both whether a callback ran and in what order. JUnit builds a new instance for each test, so
 * calls starts empty every time.
 */
package overlay

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.rentenor.gemstone.R
import listeners.BrowserListener
import listeners.ChangeListener
import listeners.CmdListener
import listeners.ExitListener
import listeners.PolicyListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Each overlay dialog opens from its layout and each of its buttons reaches its listener. */
@RunWith(RobolectricTestRunner::class)
class OverlayDialogsTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val calls = mutableListOf<String>()

    private fun <D : Dialog> shown(dialog: D): D = dialog.also {
        it.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(it.isShowing)
    }

    private fun Dialog.click(id: Int) {
        // A missing id fails the test here with a NullPointerException.
        findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun browserDialogConnectClosesThenConnects() {
        val dialog = shown(BrowserDialog(activity, object : BrowserListener {
            override fun connect() { calls += "connect" }
        }))
        dialog.click(R.id.connect)
        // The click both closes the dialog and calls connect; the test checks both outcomes, not
        // their order.
        assertFalse(dialog.isShowing)
        assertEquals(listOf("connect"), calls)
    }

    @Test
    fun changeDialogConfirmsOrCancelsAndIgnoresBack() {
        val listener = object : ChangeListener { override fun confirm() { calls += "confirm" } }
        val cancelled = shown(ChangeDialog(activity, listener))
        // Back leaves it showing; only the cancel button closes it, and that calls no listener.
        cancelled.onBackPressed()
        assertTrue(cancelled.isShowing)
        cancelled.click(R.id.cancel)
        assertFalse(cancelled.isShowing)
        assertEquals(emptyList<String>(), calls)

        // A new dialog, since the first one was dismissed, with the same listener and calls list.
        val confirmed = shown(ChangeDialog(activity, listener))
        confirmed.click(R.id.confirm)
        assertFalse(confirmed.isShowing)
        assertEquals(listOf("confirm"), calls)
    }

    @Test
    fun cmdDialogConfirmsOrCancels() {
        val listener = object : CmdListener { override fun confirm() { calls += "confirm" } }
        val cancelled = shown(CmdDialog(activity, listener))
        cancelled.click(R.id.cancel)
        assertFalse(cancelled.isShowing)
        assertEquals(emptyList<String>(), calls)

        val confirmed = shown(CmdDialog(activity, listener))
        confirmed.click(R.id.confirm)
        assertFalse(confirmed.isShowing)
        assertEquals(listOf("confirm"), calls)
    }

    @Test
    fun exitDialogExitReachesTheListener() {
        val dialog = shown(ExitDialog(activity, object : ExitListener {
            override fun confirm() { calls += "exit" }
        }))
        dialog.click(R.id.exit)
        assertFalse(dialog.isShowing)
        assertEquals(listOf("exit"), calls)
    }

    @Test
    fun policyDialogShowsThePolicyAndReportsEachChoice() {
        val listener = object : PolicyListener {
            override fun dismiss() { calls += "dismiss" }
            override fun accept() { calls += "accept" }
        }
        val declined = shown(PolicyDialog(activity, listener))
        // text.toString() compares only the plain characters, so any styling in the shown text
        // goes unchecked.
        assertEquals(activity.getString(R.string.policy_tx),
            declined.findViewById<TextView>(R.id.content)!!.text.toString())
        declined.click(R.id.dismiss)
        assertFalse(declined.isShowing)

        val accepted = shown(PolicyDialog(activity, listener))
        accepted.click(R.id.sure)
        assertFalse(accepted.isShowing)
        // The order shows dismiss came from the first dialog and accept from the second.
        assertEquals(listOf("dismiss", "accept"), calls)
    }

    @Test
    fun loadingDialogSpinsAndStays() {
        val dialog = shown(LoadingDialog(activity))
        val spinner = dialog.findViewById<ImageView>(R.id.loading)!!
        // Robolectric plays an endless animator through once: the spinner makes one full turn.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS)
        // A spinner animation longer than the 2000 ms idled would stop short of 360 here.
        assertEquals(360f, spinner.rotation)
        dialog.onBackPressed()
        // Like ChangeDialog, back does not close it.
        assertTrue(dialog.isShowing)
    }

    @Test
    fun testingDialogPlaysTheTestingAnimation() {
        val dialog = shown(TestingDialog(activity))
        assertTrue(dialog.findViewById<ImageView>(R.id.apng)!!.drawable is APNGDrawable)
    }
}
