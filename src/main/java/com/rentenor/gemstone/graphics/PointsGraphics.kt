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
import placement.AdConfig
import store.AdState
import app.vpn.VpnPinger
import com.rentenor.gemstone.databinding.ActivityPointsGraphicsBinding
import com.rentenor.gemstone.share.AppConfig
import com.rentenor.gemstone.share.BaseGraphics
import com.rentenor.gemstone.volley.fastjson.Points
import callbacks.ConfirmCallback
import callbacks.ResultCallback
import overlay.CmdDialog
import overlay.TestingDialog
import messages.Messages
import messages.Location
import app.remote.RemoteApi
import tracking.Tracker

class PointsGraphics : BaseGraphics() {
    lateinit var binding: ActivityPointsGraphicsBinding
    var dialog: TestingDialog? = null
    var speedTest = false

    private fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val store = AdState.getInstance()
        // When connected, changing point first shows an ad, and ChangePointCallback logs and
        // finishes. Otherwise it logs and finishes at once.
        if (store.location == Location.connectedState()) {
            AdManager.getInstance()
                .showAd(this, AdConfig.pointsPlacement(), ChangePointCallback(position, this))
        } else {
            val tracker = Tracker.getInstance()
            // Throws if pointsList has become null since the adapter was built.
            val data = store.pointsList?.get(position)!!
            tracker.logPointEvent(data, "event_change_point")
            finish()
        }
    }

    private fun onExitClick(sender: View?) {
        showExitDialog()
    }

    private fun onSpeedClick(sender: View?) {
        showSpeedDialog()
    }

    fun refreshList() {
        val list = AdState.getInstance().pointsList
        // A null or empty list leaves any earlier adapter and click listener in place.
        if (list != null && list.isNotEmpty()) {
            val points = AdState.getInstance().pointsList!!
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
        if (id == Messages.Ids.resetMessage()) {
            dialog?.dismiss()
            refreshList()
        } else if (id == Messages.Ids.loadMessage()) {
            refreshList()
            // loadPoints sends loadMessage after a fetch, so a requested speed test waits until
            // the fetched list is shown.
            if (speedTest) {
                showSpeedDialog()
            }
        }
    }


    fun showExitDialog() {
        AdManager.getInstance()
            .showAd(this, AdConfig.pointsPlacement(), object : AdCallback() {
                override fun onResult(success: Boolean) {
                    finish()
                }
            })
    }

    fun showSpeedDialog() {
        val location = AdState.getInstance().location
        // When connected, a confirmation comes first. Confirming sets index to -1 and disconnects
        // before the ping starts.
        if (location == Location.connectedState()) {
            val dialog = CmdDialog(this, object : ConfirmCallback {
                override fun onConfirm() {
                    AdState.getInstance().index = -1
                    AppConfig.disconnectVpn()
                    // Any earlier TestingDialog is dismissed before being replaced, so the field
                    // always refers to the one on screen.
                    this@PointsGraphics.dialog?.dismiss()
                    this@PointsGraphics.dialog = TestingDialog(this@PointsGraphics)
                    this@PointsGraphics.dialog?.show()
                    VpnPinger.ping(handler)
                }
            })
            dialog.show()
        } else {
            dialog?.dismiss()
            dialog = TestingDialog(this)
            dialog?.show()

            VpnPinger.ping(handler)
        }
    }

    fun loadPoints() {
        val list = AdState.getInstance().pointsList
        // Fetches only when nothing is cached. A cached list is shown at once, and the speed
        // dialog opens directly.
        if (list == null || list.isEmpty()) {
            RemoteApi.getInstance().fetchPoints(object : ResultCallback<List<Points>> {
                override fun onResult(m: List<Points>) {
                    val s = AdState.getInstance()
                    s.pointsList = m

                    // An empty result still replaces pointsList but leaves points unchanged, and
                    // the next loadPoints fetches again.
                    if (m.isNotEmpty()) {
                        s.points = m[0]
                        Tracker.getInstance().logPointEvent(m[0], "event_init_point")
                    }

                    VpnPinger.ping(handler)
                    RemoteApi.getInstance().refreshPointsIfStale()
                    // onMessage then refreshes the list and, if speedTest is set, opens the speed
                    // dialog.
                    sendMessage(Messages.Ids.loadMessage())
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
        // Defaults to false when the extra is absent.
        speedTest = intent.getBooleanExtra("speedTest", false)
        binding.back.setOnClickListener { view -> onExitClick(view) }
        binding.speedButton.setOnClickListener { view -> onSpeedClick(view) }

        loadPoints()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back takes the same ad-then-finish path as the back button.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
