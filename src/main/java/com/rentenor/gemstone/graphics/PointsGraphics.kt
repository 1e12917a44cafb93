/*
 * Lists the points kept in AdState and lets the user pick one or run a speed test over them.
 * onCreate reads the speedTest extra and calls loadPoints, which either uses the stored list or
 * fetches it, stores it, starts pinging and then posts LOAD_POINTS so onMessage shows the list
 * and, if asked, the speed dialog. Pinging goes through VpnPinger with this screen's handler, and
 * a PING_FINISHED message closes the testing dialog and redraws the list. Leaving by the back
 * button or the back key shows an ad first.
 */
package com.rentenor.gemstone.graphics

import android.app.Activity
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.widget.AdapterView
import ads.AdCallback
import ads.AdManager
import app.adapter.PointListAdapter
import adunit.AdUnits
import app.store.AdState
import app.vpn.VpnPinger
import com.rentenor.gemstone.databinding.ActivityPointsGraphicsBinding
import com.rentenor.gemstone.share.AppConfig
import com.rentenor.gemstone.share.BaseGraphics
import com.rentenor.gemstone.volley.fastjson.Points
import listeners.CmdListener
import callback.ResultCallback
import overlay.CmdDialog
import overlay.TestingDialog
import constants.MessageCodes
import constants.ConnectionStates
import app.remote.RemoteApi
import events.EventHub

class PointsGraphics : BaseGraphics() {
    lateinit var binding: ActivityPointsGraphicsBinding
    /**
     * Holds the TestingDialog shown during pinging so a later ping or PING_FINISHED can dismiss
     * it.
     */
    var dialog: TestingDialog? = null
    /**
     * Set from the speedTest intent extra; when true the speed dialog opens as soon as the list is
     * shown.
     */
    var speedTest = false

    private fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val store = AdState.instance
        // When connected, changing point first shows an ad, and ChangePointCallback posts the point
        // and finishes. Otherwise it posts and finishes at once; MainGraphics stores the point.
        if (store.connectionState == ConnectionStates.CONNECTED) {
            AdManager.instance
                .showAd(this, AdUnits.pointsAd, ChangePointCallback(position, this))
        } else {
            val data = store.pointsList?.get(position)!!
            EventHub.instance().post(data, "event_change_point")
            finish()
        }
    }

    private fun onExitClick(sender: View?) {
        finishWithAd()
    }

    private fun onSpeedClick(sender: View?) {
        showSpeedDialog()
    }

    fun refreshList() {
        val list = AdState.instance.pointsList
        // With a null or empty list the ListView keeps whatever adapter it had, so nothing new is
        // shown until a later refresh.
        if (list != null && list.isNotEmpty()) {
            val points = AdState.instance.pointsList!!
            val adapter = PointListAdapter(this, points)
            binding.listView.adapter = adapter
            binding.listView.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    onItemClick(
                        parent,
                        view,
                        position,
                        id
                    )
                }
        }
    }


    override fun onMessage(sender: Activity?, id: Int, msg: Message?) {
        if (id == MessageCodes.PING_FINISHED) {
            dialog?.dismiss()
            refreshList()
        } else if (id == MessageCodes.LOAD_POINTS) {
            refreshList()
            // loadPoints sends LOAD_POINTS after a fetch, so a requested speed test waits until
            // the fetched list is shown.
            if (speedTest) {
                showSpeedDialog()
            }
        }
    }


    fun finishWithAd() {
        AdManager.instance
            .showAd(this, AdUnits.pointsAd, object : AdCallback() {
                override fun onResult(success: Boolean) {
                    finish()
                }
            })
    }

    fun showSpeedDialog() {
        val connectionState = AdState.instance.connectionState
        if (connectionState == ConnectionStates.CONNECTED) {
            // This local dialog shadows the field, so the confirm handler writes the field through
            // this@PointsGraphics.
            val dialog = CmdDialog(this, object : CmdListener {
                override fun confirm() {
                    // Confirming clears currentIndex to -1 and stops the VPN, then replaces any
                    // open testing dialog and pings every point.
                    AdState.instance.currentIndex = -1
                    AppConfig.stopVpn()
                    this@PointsGraphics.dialog?.dismiss()
                    this@PointsGraphics.dialog = TestingDialog(this@PointsGraphics)
                    this@PointsGraphics.dialog?.show()
                    VpnPinger.pingAll(handler)
                }
            })
            dialog.show()
        } else {
            dialog?.dismiss()
            dialog = TestingDialog(this)
            dialog?.show()

            VpnPinger.pingAll(handler)
        }
    }

    fun loadPoints() {
        val list = AdState.instance.pointsList
        // Fetches only when the stored list is null or empty; a filled list is reused as is and
        // shown at once.
        if (list == null || list.isEmpty()) {
            RemoteApi.getInstance().fetchPoints(object : ResultCallback<List<Points>>() {
                override fun onSuccess(m: List<Points>) {
                    val store = AdState.instance
                    store.pointsList = m

                    // An empty result leaves points unchanged and posts no event_init_point;
                    // otherwise the first point becomes the default.
                    if (m.isNotEmpty()) {
                        store.points = m[0]
                        EventHub.instance().post(m[0], "event_init_point")
                    }

                    VpnPinger.pingAll(handler)
                    RemoteApi.getInstance().refreshPointsIfStale()
                    // Sending LOAD_POINTS lets onMessage show the fetched list and then the
                    // optional speed dialog.
                    sendMessage(MessageCodes.LOAD_POINTS)
                }
            })
        } else {
            refreshList()
            if (speedTest) {
                showSpeedDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPointsGraphicsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        speedTest = intent.getBooleanExtra("speedTest", false)
        binding.back.setOnClickListener { view -> onExitClick(view) }
        binding.speed.setOnClickListener { view -> onSpeedClick(view) }

        loadPoints()
    }

    /**
     * The back key is consumed and routed through finishWithAd, so the ad is shown before the
     * screen closes, just as with the back button.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithAd()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
