/*
 * Shows a report that is filled once in onCreate and never refreshed: the time, the ping of the
 * current point and the device's total traffic. Opening the screen again produces new values.
 */
package com.rentenor.gemstone.graphics

import android.annotation.SuppressLint
import android.net.TrafficStats
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import app.ping.Timeouts
import app.store.AdState
import com.rentenor.gemstone.databinding.ActivityTestReportGraphicsBinding
import com.rentenor.gemstone.share.BaseGraphics
import java.text.SimpleDateFormat
import java.util.Date

class TestReportGraphics : BaseGraphics() {
    lateinit var binding: ActivityTestReportGraphicsBinding

    private fun onBackClick(sender: View?) {
        finish()
    }

    /**
     * A byte count in short form, or N/A where the device does not count its traffic.
     */
    private fun formatBytes(bytes: Long): String {
        // UNSUPPORTED is -1. Any other value, 0 included, is formatted with units scaled to its
        // size.
        return if (bytes == TrafficStats.UNSUPPORTED.toLong()) "N/A" else Formatter.formatShortFileSize(this, bytes)
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestReportGraphicsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener { view -> onBackClick(view) }

        // The rows: when the test ended, the current point's ping as the points list shows it,
        // and the data the device has received and sent.
        binding.time.text = "Time: " + SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        // With no current point, the ping falls back to the unreachable marker, so both cases
        // print N/A.
        val ping = AdState.instance.points?.cmdTimeout ?: Timeouts.unreachable()
        binding.ping.text = if (ping == Timeouts.unreachable()) "Ping: N/A" else "Ping: ${ping}ms"
        // These are device-wide totals since boot, not the traffic of this test alone.
        binding.dText.text = formatBytes(TrafficStats.getTotalRxBytes())
        binding.uText.text = formatBytes(TrafficStats.getTotalTxBytes())
    }
}
