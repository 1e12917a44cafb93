/*
 * Settings screen showing a three-row icon list whose item positions map to actions. Row 0 opens
 * the points screen in speed-test mode and closes settings, row 1 shares a store link through a
 * chooser, and row 2 opens ClauseGraphics. The labels and icons built in onCreate are matched to
 * these actions only by index, so reordering one list means reordering the when branches too.
 */
package com.rentenor.gemstone.graphics

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import app.adapter.IconListAdapter
import com.rentenor.gemstone.R
import com.rentenor.gemstone.databinding.ActivitySettingsGraphicsBinding
import com.rentenor.gemstone.share.BaseGraphics

class SettingsGraphics : BaseGraphics() {
    lateinit var binding: ActivitySettingsGraphicsBinding

    private fun onMenuItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Positions outside 0..2 match no branch and do nothing.
        when (position) {
            0 -> {
                startActivity(
                    Intent(this, PointsGraphics::class.java)
                        .putExtra("speedTest", true)
                )
                // Settings closes after launching the points screen, unlike the share and policy
                // rows, which leave it on the back stack.
                finish()
            }

            1 -> {
                startActivity(
                    Intent(Intent.ACTION_SEND)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
                        .let {
                            Intent.createChooser(
                                it,
                                "Share VPN"
                            )
                        })

            }

            2 -> {
                startActivity(
                    Intent(
                        this,
                        ClauseGraphics::class.java
                    )
                )
            }
        }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsGraphicsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener { view -> onCloseClick(view) }
        // Label, icon and click action are paired by position: "Speed Test" with set_2 and row 0,
        // "Share VPN" with set_4 and row 1, "Privacy Policy" with set_3 and row 2.
        val adapter = IconListAdapter(
            this, listOf(
                "Speed Test", "Share VPN",
                "Privacy Policy"
            ),
            listOf(R.mipmap.set_2, R.mipmap.set_4, R.mipmap.set_3)
        )
        binding.listView.adapter = adapter
        binding.listView.setOnItemClickListener { parent, view, position, id ->
            onMenuItemClick(
                parent,
                view,
                position,
                id
            )
        }
    }
}
