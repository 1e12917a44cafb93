/*
 * Runs the main VPN screen. A tap goes through region, permission and server checks in connectVpn,
 * and handler messages handled in onMessage then drive each step through updateStatus.
 * updateStatus is a state machine over AdState.instance.connectionState. It checks the visible
 * status label first, so asking for the state already shown does nothing. updateState, the
 * VpnStatus listener, turns VPN success and errors into messages, and AdState.handleErrors mutes
 * errors caused by deliberate stops. Connect and disconnect each wait on an interstitial, with a
 * timeout message as fallback, and a native ad is reloaded on resume and on back press.
 */
package com.rentenor.gemstone.graphics

import app.ads.NativeAdBase
import ads.AdCallback
import ads.AdManager
import ads.views.MaxShowWatcher
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import app.remote.RemoteApi
import listeners.BrowserListener
import listeners.ExitListener
import callback.ResultCallback
import listeners.ChangeListener
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.rentenor.gemstone.R
import com.rentenor.gemstone.databinding.ActivityMainGraphicsBinding
import com.rentenor.gemstone.share.AppConfig
import com.rentenor.gemstone.share.BaseGraphics
import com.rentenor.gemstone.volley.fastjson.Points
import com.rentenor.gemstone.volley.fastjson.PointsConfig
import constants.ConnectionStates
import constants.Delays
import constants.MessageCodes
import constants.StatusKeys
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.VPNLaunchHelper
import de.blinkt.openvpn.core.VpnStatus
import overlay.BrowserDialog
import overlay.ExitDialog
import overlay.ChangeDialog
import events.EventHub
import events.EventTag
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import okhttp3.Call
import adunit.AdUnits
import app.store.AdState
import timer.ConnectionTimer
import app.ui.AppUtils
import app.vpn.VpnPinger
import app.vpn.VpnConnector

/**
 * Listens to VpnStatus from onCreate until onDestroy. Handler helpers such as sendMessageDelayed,
 * removeMessages, resetMessage and handler come from BaseGraphics, and onMessage is their single
 * dispatch point.
 */
class MainGraphics : BaseGraphics(), VpnStatus.StateListener {

    lateinit var rootView: ActivityMainGraphicsBinding
    /**
     * The native ad this activity currently shows. It is destroyed before being replaced and again
     * in onDestroy, so only one loaded ad is kept at a time.
     */
    var nativeAd: NativeAdBase? = null
    /**
     * When a native ad was last shown, in epoch millis. Zero means no ad is shown, which makes the
     * next onResume load one at once, because now - 0 exceeds any interval.
     */
    var lastAdTime: Long = 0L
    /**
     * Holds the one-shot intro drawable from startConnectingAnimation, so stopConnectingAnimation
     * can reset and stop it.
     */
    var connectingDrawable: APNGDrawable? = null
    /**
     * Holds the looping drawable that follows the intro, so stopConnectingAnimation can stop it as
     * well.
     */
    var idleDrawable: APNGDrawable? = null
    var disconnectedDrawable: APNGDrawable? = null
    /**
     * Kept so stopConnectingAnimation can unregister the exact callback that was registered on
     * connectingDrawable.
     */
    var animationCallback: Animatable2Compat.AnimationCallback? = null
    /**
     * Set from the "show" intent extra. It makes the first onResume skip the ad refresh once.
     */
    var showFromIntent = false
    /**
     * The latest fetchPoints or fetchPointsConfig call. It is cancelled whenever a connect attempt
     * is abandoned, so a late reply cannot re-enter connectVpn.
     */
    var pendingRequest: Call? = null
    /**
     * Time of the first back press in the double-press exit window used by handleBackPress.
     */
    var lastBackPressTime = 0L
    @SuppressLint("SimpleDateFormat")
    val timeFormat = SimpleDateFormat("HH:mm:ss")
    /**
     * Gates the cancel action on the connecting label in onActionButtonClick.
     */
    var cancelEnabled = true
    /**
     * Passing true cancels the pending ENABLE_CANCEL. Passing false schedules it, so cancelEnabled
     * flips back to true after Delays.ENABLE_CANCEL unless something else sets it first.
     */
    fun allowCancel(enabled: Boolean) {
        cancelEnabled = enabled
        if (enabled) {
            removeMessages(MessageCodes.ENABLE_CANCEL)
        } else {
            sendMessageDelayed(MessageCodes.ENABLE_CANCEL, Delays.ENABLE_CANCEL)
        }
    }

    /**
     * A second press within 2000 ms of the first finishes the activity. For example, presses at 0
     * ms and 1500 ms exit. Presses at 0 ms and 2500 ms show the toast twice, because the second
     * press restarts the window.
     */
    fun handleBackPress() {
        val now = System.currentTimeMillis()
        if (now - lastBackPressTime > 2000) {
            lastBackPressTime = now
            Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show()
            // Schedules an ad preload through REFRESH_ADS while the toast is showing.
            sendMessageDelayed(MessageCodes.REFRESH_ADS, Delays.BACK_AD)
            // Replaces the native ad in maxLayout. On a null ad or a failure, the layout is hidden
            // and lastAdTime is set back to 0, so the next onResume tries again.
            AdManager.instance.loadNative(this, AdUnits.mainNative, object : AdCallback() {
                override fun onNativeLoaded(ad: NativeAdBase?) {
                    if (ad == null) {
                        rootView.maxLayout.visibility = View.GONE
                        lastAdTime = 0
                    } else {
                        nativeAd?.destroy()
                        nativeAd = ad
                        MaxShowWatcher.showBigNativeAd(rootView.maxLayout, this@MainGraphics,
                            nativeAd!!)
                        lastAdTime = System.currentTimeMillis()
                    }
                }
                override fun onFailed() {
                    rootView.maxLayout.visibility = View.GONE
                    lastAdTime = 0
                }
                // This load does not refresh itself, so it shows at most one ad per back press.
                override fun autoRefresh(): Boolean {
                    return false
                }
                // Stops the callback from touching the views once the activity is finishing.
                override fun isActive(): Boolean {
                    return !isFinishing
                }
            })
        } else {
            this@MainGraphics.finish()
        }
    }

    /**
     * Opens the points screen only while AppUtils.isConnectable holds. The settings and browser
     * buttons below use the same gate.
     */
    fun onVipClick(view: View) {
        if (AppUtils.isConnectable) {
            startActivity(Intent(this, PointsGraphics::class.java))
        }
    }

    fun onSettingsClick(view: View) {
        if (AppUtils.isConnectable) {
            startActivity(Intent(this, SettingsGraphics::class.java))
        }
    }

    /**
     * When disconnected, the browser dialog offers a fresh first connect. When connected, the
     * browser opens directly. Any other state ignores the tap.
     */
    fun onStatusClick(view: View) {
        if (AppUtils.isConnectable) {
            when (AdState.instance.connectionState) {
                ConnectionStates.DISCONNECTED -> {
                    BrowserDialog(
                        this,
                        object : BrowserListener {
                            override fun connect() {
                                connectVpn(isFirstConnect = true, autoReconnect = false)
                            }
                        }
                    ).show()
                }

                ConnectionStates.CONNECTED -> {
                    startActivity(Intent(this, BrowserGraphics::class.java))
                }
            }
        }
    }

    fun onMapClick(view: View) {
        startActivity(Intent(this, MapGraphics::class.java))
    }

    fun onNetGifClick(view: View) {
        startActivity(Intent(this, NetGifGraphics::class.java))
    }

    fun onTestGifClick(view: View) {
        startActivity(Intent(this, TestGifGraphics::class.java))
    }

    fun onRetryClick(view: View) {
        onActionButtonClick()
    }

    fun onConnectClick(view: View) {
        onActionButtonClick()
    }

    /**
     * Runs when a point is chosen elsewhere. When connected, the user must confirm, then the
     * current VPN is stopped and the new point is connected. Otherwise the point is taken and
     * connected at once.
     */
    @EventTag(tag = "event_change_point")
    fun onEventChangePoint(points: Points) {
        if (AdState.instance.connectionState == ConnectionStates.CONNECTED) {
            ChangeDialog(this, object : ChangeListener {
                override fun confirm() {
                    // Set before stopVpn so the error state produced by stopping the running VPN
                    // is not reported as a connect failure. updateState turns it back on when
                    // "stopOldOpenVPNProcess" arrives.
                    AdState.instance.handleErrors = false
                    AppConfig.stopVpn()
                    AdState.instance.points = points
                    onInitPoint(points)
                    connectVpn(isFirstConnect = true, autoReconnect = false)
                }
            }).show()
        } else {
            AdState.instance.points = points
            onInitPoint(points)
            connectVpn(
                isFirstConnect = true,
                autoReconnect = false
            )
        }
    }

    /**
     * Builds the screen and resets the shared connect state for this activity. A retry count of -1
     * means no automatic retry, and handleErrors is enabled again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = ActivityMainGraphicsBinding.inflate(layoutInflater)
        setContentView(rootView.root)
        showFromIntent = intent.getBooleanExtra("show", false)
        AdState.instance.retryCount = -1
        AdState.instance.handleErrors = true
        cancelEnabled = true
        // Paired with removeStateListener in onDestroy, so updateState only reaches a live
        // activity.
        VpnStatus.addStateListener(this)

        // A loop limit of 0 lets this drawable loop while the disconnected hint is shown.
        disconnectedDrawable = APNGDrawable(AssetStreamLoader(this, "huadong.png")).apply {
            setLoopLimit(0)
        }

        // Each view gets its handler through a function reference. The connect and status buttons
        // share onActionButtonClick through onConnectClick and onRetryClick.
        rootView.pointsButton.setOnClickListener(::onVipClick)
        rootView.settingsButton.setOnClickListener(::onSettingsClick)
        rootView.browserButton.setOnClickListener(::onStatusClick)
        rootView.mapButton.setOnClickListener(::onMapClick)
        rootView.netGifButton.setOnClickListener(::onNetGifClick)
        rootView.testGifButton.setOnClickListener(::onTestGifClick)
        rootView.connectButton.setOnClickListener(::onConnectClick)
        rootView.statusButton.setOnClickListener(::onRetryClick)
        val current = AdState.instance.points
        // Shows the flag and location of whatever point is already selected. A null point leaves
        // the views as laid out.
        onInitPoint(current)

        // Only when disconnected, the OpenVPN service is started with its notification always
        // shown. From Android O onward a service must be started with startForegroundService to be
        // allowed to run in the foreground.
        if (AdState.instance.connectionState == ConnectionStates.DISCONNECTED) {
            rootView.hintImage.setImageDrawable(disconnectedDrawable)
            val intent =
                Intent(this, OpenVPNService::class.java).putExtra("app start init", true)
                    .putExtra(OpenVPNService.ALWAYS_SHOW_NOTIFICATION, true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        }
    }

    override fun onDestroy() {
        VpnStatus.removeStateListener(this)
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }

    /**
     * Sends the back key to handleBackPress and reports it handled, so the default finish does not
     * run on the first press.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
            true
        } else super.onKeyDown(keyCode, event)
    }

    /**
     * Reloads the native ad only when the last one is older than posterStrengthenTime. That value
     * is counted in seconds with a default of 20, so 20 becomes 20000 ms. If an ad was shown at t
     * and the screen resumes at t + 15000, nothing is loaded.
     */
    override fun onResume() {
        super.onResume()
        if (showFromIntent) {
            showFromIntent = false
            return
        }
        val now = System.currentTimeMillis()
        val intervalMs = AdState.instance.productInfo?.posterStrengthenTime ?: 20
        if ((now - lastAdTime) > intervalMs * 1000L) {
            showAdIfNeeded()
        }
    }

    /**
     * Puts a loading placeholder in maxLayout first, then swaps in the loaded ad. On failure it
     * hides the layout and resets lastAdTime, the same way handleBackPress does.
     */
    fun showAdIfNeeded() {
        MaxShowWatcher.showBigLoading(rootView.maxLayout, this)
        AdManager.instance.loadNative(this, AdUnits.mainNative, false, object : AdCallback() {
            override fun onNativeLoaded(ad: NativeAdBase?) {
                if (ad == null) {
                    rootView.maxLayout.visibility = View.GONE
                    lastAdTime = 0
                } else {
                    nativeAd?.destroy()
                    nativeAd = ad
                    MaxShowWatcher.showBigNativeAd(rootView.maxLayout, this@MainGraphics,
                        nativeAd!!)
                    lastAdTime = System.currentTimeMillis()
                }
            }
            override fun onFailed() {
                rootView.maxLayout.visibility = View.GONE
                lastAdTime = 0
            }
            override fun isActive(): Boolean {
                return !isFinishing
            }
        })
    }

    /**
     * The condition reads as (DISCONNECTING with DISCONNECT_AD still queued) or CONNECTING,
     * because && binds tighter than ||.
     */
    override fun onStop() {
        if (AdState.instance.connectionState == ConnectionStates.DISCONNECTING && handler.hasMessages(MessageCodes.DISCONNECT_AD) ||
            AdState.instance.connectionState == ConnectionStates.CONNECTING
        ) {
            // Leaving the screen mid-connect, or mid-disconnect before DISCONNECT_AD, aborts it;
            // the disconnect ad's own screen doesn't, so that disconnect still ends in its report.
            // The retry count is set to -1 before updateStatus so no automatic retry starts. The
            // state is set to DISCONNECTED first, so updateStatus opens no failed page and sends
            // no report for a null reason.
            pendingRequest?.cancel()
            AdState.instance.connectionState = ConnectionStates.DISCONNECTED
            AdState.instance.retryCount = -1
            updateStatus(ConnectionStates.DISCONNECTED, null)
            AppConfig.stopVpn()
            AdManager.instance.cancelLoading()
            removeMessages(MessageCodes.CONNECT_AD_TIMEOUT)
        }
        super.onStop()
    }

    /**
     * Chooses the action by comparing the visible status label with the resource strings. Not
     * connected starts a first connect, connecting cancels when allowed, and connected_1 starts
     * disconnecting. Any other label does nothing.
     */
    fun onActionButtonClick() {
        if (rootView.statusText.text.toString() == getString(R.string.not_connected)) {
            connectVpn(isFirstConnect = true, autoReconnect = false)
        } else if (rootView.statusText.text.toString() == getString(R.string.connecting)) {
            // cancelEnabled is false for a while after a first connect starts, so an early tap is
            // ignored. ENABLE_CANCEL re-enables cancelling after Delays.ENABLE_CANCEL.
            if (cancelEnabled) {
                // Setting -1 makes the DISCONNECTED branch take the final path. That path shows
                // the failed page and sends the cancelled report instead of retrying.
                AdState.instance.retryCount = -1
                updateStatus(ConnectionStates.DISCONNECTED, StatusKeys.REASON_CANCELLED)
            } else {
                AppUtils.isConnectable
            }
        } else if (rootView.statusText.text.toString() == getString(R.string.connected_1)) {
            // Only starts the disconnect animation and the delayed DISCONNECT_AD. The VPN itself
            // is stopped later, in the final DISCONNECTED branch.
            updateStatus(ConnectionStates.DISCONNECTING, null)
        }
    }

    /**
     * Can be entered several times for one attempt. After each network reply, it runs again with
     * isFirstConnect = false and autoReconnect = false, which leaves the retry counter unchanged.
     * It stops only when a point with a punterWord exists, and then hands off to VpnConnector.
     */
    fun connectVpn(isFirstConnect: Boolean, autoReconnect: Boolean) {
        // For these country codes, only an exit dialog is shown, and its confirm closes the
        // activity. No connection is attempted.
        if (AppUtils.countryCode == "CN" || AppUtils.countryCode == "IR") {
            ExitDialog(this, object : ExitListener {
                override fun confirm() {
                    finish()
                }
            }).show()
            return
        }
        // VpnService.prepare returns an intent while the user has not yet granted VPN permission.
        // The attempt then resumes in onActivityResult.
        val intent = VpnService.prepare(this@MainGraphics)
        if (intent != null) {
            this@MainGraphics.startActivityForResult(
                intent,
                MessageCodes.REQUEST_VPN_PERMISSION
            )
            return
        }
        // A first connect sets the counter to 0 and blocks cancelling for Delays.ENABLE_CANCEL.
        // Each automatic reconnect adds 20, so the sequence is 0, then 20, then 40. The
        // DISCONNECTED branch stops retrying at 40, which allows two automatic retries.
        if (isFirstConnect) {
            allowCancel(false)
            AdState.instance.retryCount = 0
        } else {
            if (autoReconnect) {
                val store = AdState.instance
                store.retryCount = store.retryCount + 20
            }
        }

        // START_CONNECT is handled in onMessage as updateStatus(CONNECTING), which sets the state
        // that the reply callbacks below check.
        resetMessage(MessageCodes.START_CONNECT)

        val point = AdState.instance.points

        if (point == null) {
            // With no point selected, the list is fetched, the first entry is selected and
            // announced through event_init_point, and all servers are pinged. A DNS failure is
            // reported as no network, and any other exception as a failed request.
            pendingRequest = RemoteApi.getInstance().fetchPoints(object : ResultCallback<List<Points>>() {
                override fun onError(e: java.lang.Exception) {
                    val message = Message()
                    message.what = MessageCodes.CONNECT_FAILED
                    message.obj = if (e is UnknownHostException) StatusKeys.REASON_NO_NETWORK else StatusKeys.REASON_REQUEST_FAILED
                    this@MainGraphics.sendMessage(message)
                }

                override fun onSuccess(m: List<Points>) {
                    AdState.instance.pointsList = m
                    if (m.isNotEmpty()) {
                        AdState.instance.points = m[0]
                        EventHub.instance().post(m[0], "event_init_point")
                    }
                    VpnPinger.pingAll(handler)
                    // Continues only while still CONNECTING, so a cancel or onStop during the
                    // request ends the chain.
                    if (AdState.instance.connectionState == ConnectionStates.CONNECTING) {
                        connectVpn(isFirstConnect = false, autoReconnect = false)
                    }
                }
            })
            return
        }
        // A point without a punterWord first needs its config fetched. Success continues under the
        // same CONNECTING check as above.
        if (point.punterWord == null) {
            pendingRequest = RemoteApi.getInstance().fetchPointsConfig(AdState.instance.points, object : ResultCallback<PointsConfig>() {
                override fun onError(e: java.lang.Exception) {
                    val message = Message()
                    message.what = MessageCodes.CONNECT_FAILED
                    message.obj = if (e is UnknownHostException) StatusKeys.REASON_NO_NETWORK else StatusKeys.REASON_REQUEST_FAILED
                    this@MainGraphics.sendMessage(message)
                }

                override fun onSuccess(m: PointsConfig) {
                    if (AdState.instance.connectionState == ConnectionStates.CONNECTING) {
                        connectVpn(isFirstConnect = false, autoReconnect = false)
                    }
                }
            })
            return
        }
        VpnConnector.connect(this, handler)
    }

    /**
     * Each call builds a fresh intro drawable that plays once. When it ends, the callback swaps in
     * a looping drawable.
     */
    fun startConnectingAnimation() {
        rootView.connectedView.visibility = View.GONE
        rootView.animView.visibility = View.VISIBLE
        connectingDrawable = APNGDrawable(AssetStreamLoader(this, "main_13.png")).apply {
            setLoopLimit(1)
        }
        // After the one-shot intro finishes, switch to the looping animation.
        animationCallback = object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                idleDrawable = APNGDrawable(AssetStreamLoader(this@MainGraphics,
                    "main_14.png"))
                idleDrawable?.setLoopLimit(0)
                rootView.animView.setImageDrawable(idleDrawable)
            }
        }
        connectingDrawable?.registerAnimationCallback(animationCallback!!)
        rootView.animView.setImageDrawable(connectingDrawable)
    }

    fun stopConnectingAnimation() {
        // Unregisters before resetting, so an intro ending late cannot put the looping drawable
        // back on a hidden view.
        animationCallback?.let { connectingDrawable?.unregisterAnimationCallback(it) }
        connectingDrawable?.reset()
        connectingDrawable?.stop()
        idleDrawable?.reset()
        idleDrawable?.stop()
        rootView.animView.visibility = View.GONE
    }

    /**
     * Left empty because this screen follows the connection only through updateState.
     */
    override fun setConnectedVPN(uuid: String?) {}

    /**
     * Also called directly after a point changes. The flag comes from the point's sweetlyName, and
     * the location text is the "en" entry of locationNames, or empty when that entry is missing.
     */
    @EventTag(tag = "event_init_point")
    fun onInitPoint(points: Points?) {
        if (points != null) {
            rootView.flagImage.setImageBitmap(AppUtils.loadBitmap(points.sweetlyName))
            val locationText: TextView = rootView.locationText
            val locationNames = points.locationNames
            locationText.text = locationNames?.get("en")
        }
    }

    /**
     * VPN permission granted restarts as a first connect. Refused permission re-enables cancelling
     * and opens the failed page. A positive result from the failed page clears the point's cache
     * and connects again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == MessageCodes.REQUEST_VPN_PERMISSION) {
            if (resultCode == RESULT_OK) {
                connectVpn(isFirstConnect = true, autoReconnect = false)
            } else {
                allowCancel(true)
                startActivityForResult(
                    Intent(this, FailedGraphics::class.java),
                    MessageCodes.REQUEST_FAILED_PAGE
                )
            }
        } else if (requestCode == MessageCodes.REQUEST_FAILED_PAGE) {
            if (resultCode == RESULT_OK) {
                val point = AdState.instance.points
                point?.clearCache()
                connectVpn(isFirstConnect = true, autoReconnect = false)
            }
        }
    }

    /**
     * VpnStatus listener. It only posts messages or sets flags, so the UI is changed later through
     * onMessage.
     */
    override fun updateState(
        status: String?,
        logmessage: String?,
        localizedResId: Int,
        level: ConnectionStatus?,
        intent: Intent?
    ) {
        if (status == "stopOldOpenVPNProcess") {
            AdState.instance.handleErrors = true
        }
        // resetMessage queues VPN_CONNECTED, which onMessage handles as
        // updateStatus(VPN_CONNECTED).
        if (status == StatusKeys.CONNECTED_STATE) {
            resetMessage(MessageCodes.VPN_CONNECTED)
        } else if (status == StatusKeys.ERROR_STATE || status == StatusKeys.FATAL_STATE) {
            // Errors are ignored while handleErrors is false, which covers the period after a
            // deliberate stopVpn.
            if (AdState.instance.handleErrors) {
                val message = Message()
                message.what = MessageCodes.CONNECT_FAILED
                message.obj = StatusKeys.REASON_VPN_ERROR
                this@MainGraphics.sendMessage(message)
            }
        }
    }

    @Synchronized
    fun updateStatus(vpnStatus: Int, errorInfo: String? = null) {
        when (vpnStatus) {
            // Returns early when the label already reads not connected, so a second failure report
            // does nothing.
            ConnectionStates.DISCONNECTED -> {
                val actionButtonText = rootView.statusText.text.toString()
                if (actionButtonText == getString(R.string.not_connected)) {
                    return
                }
                // Reconnect automatically until the retry counter reaches 40; -1 disables retrying.
                if (AdState.instance.retryCount != -1 && AdState.instance.retryCount != 40) {
                    val point = AdState.instance.points
                    if (point != null) {
                        point.clearCache()
                    }
                    // Mutes VPN errors before stopping the VPN, so the stop does not post another
                    // CONNECT_FAILED while the retry starts.
                    AdState.instance.handleErrors = false
                    pendingRequest?.cancel()
                    AppConfig.stopVpn()
                    sendMessageDelayed(MessageCodes.RETRY_TIMEOUT, Delays.RETRY_TIMEOUT)
                    this@MainGraphics.connectVpn(false, autoReconnect = true)
                } else {
                    // Final path. Timers, timeouts and cancel blocking are cleared, and the UI
                    // returns to the idle look before any page opens.
                    ConnectionTimer.instance().stop()
                    this@MainGraphics.removeMessages(MessageCodes.CONNECT_TIMEOUT)
                    this@MainGraphics.removeMessages(MessageCodes.RETRY_TIMEOUT)
                    allowCancel(true)
                    rootView.statusText.text =
                        this@MainGraphics.getString(R.string.not_connected)
                    disconnectedDrawable?.reset()
                    rootView.hintImage.setVisibility(View.VISIBLE)
                    rootView.hintImage.setImageDrawable(disconnectedDrawable)
                    rootView.connectButton.setBackgroundResource(
                        R.mipmap.main_19
                    )
                    stopConnectingAnimation()

                    rootView.connectedView.setVisibility(View.GONE)
                    rootView.animView.setVisibility(View.VISIBLE)
                    rootView.animView.setImageResource(
                        R.mipmap.main_4
                    )
                    // The page and report depend on errorInfo. REASON_DISCONNECTED opens the
                    // report page and REASON_CANCELLED opens the failed page. Any other reason
                    // opens the failed page only when the state is still CONNECTING, and skips the
                    // report for REASON_NO_NETWORK.
                    if (errorInfo == StatusKeys.REASON_DISCONNECTED) {
                        startActivity(Intent(this@MainGraphics, ReportGraphics::class.java))
                        RemoteApi.getInstance().reportConnectStatus("4", "")
                    } else if (errorInfo == StatusKeys.REASON_CANCELLED) {
                        this@MainGraphics.startActivityForResult(
                            Intent(this@MainGraphics, FailedGraphics::class.java),
                            MessageCodes.REQUEST_FAILED_PAGE
                        )
                        RemoteApi.getInstance().reportConnectStatus("2", "")
                    } else {
                        if (AdState.instance.connectionState == ConnectionStates.CONNECTING) {
                            this@MainGraphics.startActivityForResult(
                                Intent(this@MainGraphics, FailedGraphics::class.java),
                                MessageCodes.REQUEST_FAILED_PAGE
                            )
                            if (errorInfo != StatusKeys.REASON_NO_NETWORK) {
                                RemoteApi.getInstance().reportConnectStatus("3", errorInfo.toString())
                            }
                        }
                    }
                    pendingRequest?.cancel()
                    AppConfig.stopVpn()
                    // The state becomes DISCONNECTED last, after the CONNECTING check above has
                    // chosen the page.
                    AdState.instance.connectionState = ConnectionStates.DISCONNECTED
                }
            }

            ConnectionStates.CONNECTING -> {
                val actionButtonText = rootView.statusText.text.toString()
                // Returns early when the label already reads connecting, which is what keeps a
                // retry from re-arming CONNECT_TIMEOUT.
                if (actionButtonText == getString(R.string.connecting)) {
                    return
                }
                AdState.instance.connectionState = ConnectionStates.CONNECTING
                // Both timeouts start here. CONNECT_TIMEOUT ends the attempt for good, while
                // RETRY_TIMEOUT may lead to an automatic retry.
                sendMessageDelayed(MessageCodes.CONNECT_TIMEOUT, Delays.CONNECT_TIMEOUT)
                sendMessageDelayed(MessageCodes.RETRY_TIMEOUT, Delays.RETRY_TIMEOUT)
                ConnectionTimer.instance().stop()
                rootView.statusText.text =
                    this@MainGraphics.getString(R.string.connecting)
                rootView.hintImage.setVisibility(View.GONE)
                rootView.hintImage.setImageResource(0)
                rootView.connectButton.setBackgroundResource(
                    R.mipmap.main_21
                )
                startConnectingAnimation()
            }

            // The tunnel is up, and the timeouts are cleared. The connect interstitial is awaited
            // only when coming from CONNECTING, with CONNECT_AD_TIMEOUT as fallback. From any
            // other state it goes straight to CONNECTED.
            ConnectionStates.VPN_CONNECTED -> {
                this@MainGraphics.removeMessages(MessageCodes.CONNECT_TIMEOUT)
                this@MainGraphics.removeMessages(MessageCodes.RETRY_TIMEOUT)
                if (AdState.instance.connectionState == ConnectionStates.CONNECTING) {
                    AdState.instance.connectionState = ConnectionStates.VPN_CONNECTED
                    AdManager.instance.prepareAds(this@MainGraphics)
                    AdManager.instance.preload(this@MainGraphics)
                    // Blocks cancelling while the connect ad is pending, and ENABLE_CANCEL
                    // re-enables it after its delay.
                    allowCancel(false)
                    sendMessageDelayed(MessageCodes.CONNECT_AD_TIMEOUT, Delays.CONNECT_AD_TIMEOUT)
                    AdManager.instance.loadInterstitial(
                        this@MainGraphics,
                        AdUnits.connectAd,
                        object : AdCallback() {
                            override fun waitForLoad(): Boolean {
                                return true
                            }
                            // The timeout message is removed once loading ends, so the ad cannot
                            // be shown twice. Either way, the flow ends in CONNECTED.
                            override fun onFinish(skipped: Boolean) {
                                this@MainGraphics.removeMessages(MessageCodes.CONNECT_AD_TIMEOUT)
                                if (skipped) {
                                    updateStatus(ConnectionStates.CONNECTED, null)
                                } else {
                                    AdManager.instance.showInterstitial(
                                        this@MainGraphics,
                                        AdUnits.connectAd,
                                        object : AdCallback() {
                                            override fun onFinish(skipped: Boolean) {
                                                updateStatus(ConnectionStates.CONNECTED, null)
                                            }
                                        })
                                }
                            }
                        })
                } else {
                    updateStatus(ConnectionStates.CONNECTED, null)
                }
            }

            // Returns early when the label already reads connected_1.
            ConnectionStates.CONNECTED -> {
                val actionButtonText = rootView.statusText.text.toString()
                if (actionButtonText == getString(R.string.connected_1)) {
                    return
                }
                this@MainGraphics.removeMessages(MessageCodes.CONNECT_TIMEOUT)
                this@MainGraphics.allowCancel(true)
                this@MainGraphics.removeMessages(MessageCodes.RETRY_TIMEOUT)
                rootView.statusText.text =
                    this@MainGraphics.getString(R.string.connected_1)
                rootView.hintImage.setVisibility(View.GONE)
                rootView.hintImage.setImageResource(0)
                rootView.connectButton.setBackgroundResource(
                    R.mipmap.main_22
                )
                stopConnectingAnimation()
                rootView.connectedView.setVisibility(View.VISIBLE)
                // The session start, timer, report page and report run only when arriving from
                // VPN_CONNECTED, so each connection reports once. lastAdTime = 0 makes the next
                // onResume load a fresh native ad.
                if (AdState.instance.connectionState == ConnectionStates.VPN_CONNECTED) {
                    val t = System.currentTimeMillis()
                    AdState.instance.timestamp = t
                    ConnectionTimer.instance().start()
                    startActivity(
                        Intent(
                            this@MainGraphics,
                            ReportGraphics::class.java
                        ).putExtra("connectedReport", true)
                    )
                    this@MainGraphics.lastAdTime = 0
                    RemoteApi.getInstance().reportConnectStatus("1", "")
                }
                AdState.instance.connectionState = ConnectionStates.CONNECTED
            }

            // Returns early when the label already reads disconnecting. The VPN stays up until the
            // disconnect ad finishes, and DISCONNECT_AD is queued after Delays.DISCONNECT_AD.
            ConnectionStates.DISCONNECTING -> {
                val actionButtonText = rootView.statusText.text.toString()
                if (actionButtonText == getString(R.string.disconnecting)) {
                    return
                }
                AdManager.instance.prepareAds(this@MainGraphics)
                AdManager.instance.preload(this@MainGraphics)
                rootView.hintImage.setVisibility(View.GONE)
                rootView.hintImage.setImageResource(0)
                AdState.instance.connectionState = ConnectionStates.DISCONNECTING
                ConnectionTimer.instance().stop()
                rootView.statusText.text =
                    this@MainGraphics.getString(R.string.disconnecting)
                rootView.connectButton.setBackgroundResource(
                    R.mipmap.main_23
                )
                startConnectingAnimation()
                sendMessageDelayed(
                    MessageCodes.DISCONNECT_AD,
                    Delays.DISCONNECT_AD
                )
            }
        }
        }

    /**
     * Dispatches every handler message posted in this class, including those from VpnStatus
     * callbacks and network replies.
     */
    override fun onMessage(
        activity: Activity?,
        id: Int,
        message: Message?
    ) {
        when (id) {
            MessageCodes.CONNECT_FAILED -> {
                // The reason string travels in message.obj. A missing obj gives a null reason.
                updateStatus(ConnectionStates.DISCONNECTED, message?.obj as String?)
            }
            MessageCodes.START_CONNECT -> {
                updateStatus(ConnectionStates.CONNECTING, null)
            }
            MessageCodes.VPN_CONNECTED -> {
                updateStatus(ConnectionStates.VPN_CONNECTED, null)
            }
            // If the connect ad has not loaded before its timeout, loading is cancelled and
            // whatever can be shown is shown. The flow then ends in CONNECTED.
            MessageCodes.CONNECT_AD_TIMEOUT -> {
                AdManager.instance.cancelLoading()
                AdManager.instance.showInterstitial(
                    this@MainGraphics,
                    AdUnits.connectAd,
                    object : AdCallback() {
                        override fun onFinish(skipped: Boolean) {
                            updateStatus(ConnectionStates.CONNECTED, null)
                        }
                    })
            }
            // Starts OpenVPN with the selected point's profile, but only while still CONNECTING
            // and only when that profile exists.
            MessageCodes.START_VPN -> {
                if (AdState.instance.connectionState == ConnectionStates.CONNECTING) {
                    val selectedPoint = AdState.instance.points
                    if (selectedPoint?.vpnProfile != null) {
                        val point = AdState.instance.points
                        val profile = point?.vpnProfile
                        VPNLaunchHelper.startOpenVpn(profile, activity, "")
                    }
                }
            }
            // Reschedules itself before updating the label, so once started it ticks every
            // Delays.TIMER_INTERVAL.
            MessageCodes.UPDATE_TIMER -> {
                sendMessageDelayed(MessageCodes.UPDATE_TIMER, Delays.TIMER_INTERVAL)
                rootView.statusText.text =
                    this@MainGraphics.getString(
                        R.string.connected,
                        AppUtils.formatConnectedTime(timeFormat)
                    )
            }
            MessageCodes.CONNECT_TIMEOUT -> {
                // A hard timeout forces the final path by setting the counter to -1.
                AdState.instance.retryCount = -1
                updateStatus(ConnectionStates.DISCONNECTED, StatusKeys.REASON_TIMEOUT)
            }
            MessageCodes.RETRY_TIMEOUT -> {
                // Keeps the retry counter, so DISCONNECTED may start another automatic retry
                // unless the counter is -1 or 40.
                updateStatus(ConnectionStates.DISCONNECTED, StatusKeys.REASON_TIMEOUT)
            }
            MessageCodes.DISCONNECT_AD -> {
                // Setting -1 makes the closing DISCONNECTED take the final path, which opens the
                // report page for REASON_DISCONNECTED.
                AdState.instance.retryCount = -1
                sendMessageDelayed(MessageCodes.DISCONNECT_AD_TIMEOUT, Delays.DISCONNECT_AD_TIMEOUT)
                AdManager.instance.loadInterstitial(
                    this@MainGraphics,
                    AdUnits.disconnectAd,
                    object : AdCallback() {
                        override fun waitForLoad(): Boolean {
                            return true
                        }
                        override fun onFinish(skipped: Boolean) {
                            removeMessages(MessageCodes.DISCONNECT_AD_TIMEOUT)
                            if (skipped) {
                                updateStatus(ConnectionStates.DISCONNECTED, StatusKeys.REASON_DISCONNECTED)
                            } else {
                                AdManager.instance
                                    .showInterstitial(
                                        this@MainGraphics,
                                        AdUnits.disconnectAd,
                                        object : AdCallback() {
                                            override fun onFinish(skipped: Boolean) {
                                                updateStatus(ConnectionStates.DISCONNECTED, StatusKeys.REASON_DISCONNECTED)
                                            }
                                        })
                            }
                        }
                    })
            }
            // Same fallback as CONNECT_AD_TIMEOUT, for the disconnect ad. It still ends with
            // REASON_DISCONNECTED.
            MessageCodes.DISCONNECT_AD_TIMEOUT -> {
                AdManager.instance.cancelLoading()
                AdManager.instance.showInterstitial(
                    this@MainGraphics,
                    AdUnits.disconnectAd,
                    object : AdCallback() {
                        override fun onFinish(skipped: Boolean) {
                            updateStatus(ConnectionStates.DISCONNECTED, StatusKeys.REASON_DISCONNECTED)
                        }
                    })
            }

            // Posted by allowCancel(false), so cancelling comes back after Delays.ENABLE_CANCEL.
            MessageCodes.ENABLE_CANCEL -> allowCancel(true)

            // Posted from handleBackPress to preload ads while the exit toast is showing.
            MessageCodes.REFRESH_ADS -> {
                AdManager.instance.preload(this)
            }
        }
    }

}
