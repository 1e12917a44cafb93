/*
 * Measures round-trip time to every server entry in AdState by running the system ping once per
 * entry, each on its own thread. The rounded average is stored in cmdTimeout, or
 * Timeouts.unreachable() when no average is found. All threads share one IntRef counter, and
 * PING_FINISHED is sent when the counter reaches the list size. A null or empty list sends
 * PING_FINISHED at once.
 */
package app.vpn

import android.os.Handler
import app.ping.Timeouts
import constants.MessageCodes
import app.store.AdState
import kotlin.math.roundToInt
import com.rentenor.gemstone.volley.fastjson.Points
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.jvm.internal.Ref

class VpnPinger {

    companion object {

        fun pingAll(handler: Handler?) {
            val points = AdState.instance.pointsList
            if (points.isNullOrEmpty()) {
                handler?.sendEmptyMessage(MessageCodes.PING_FINISHED)
                return
            }
            // Each pingAll call makes a fresh counter that only its own threads share.
            val counter = Ref.IntRef()
            for (p in points) {
                Thread { pingProfile(p, counter, points, handler) }.start()
            }
        }

        fun pingProfile(
            profile: Points,
            counter: Ref.IntRef,
            points: List<Points>,
            handler: Handler?
        ) {
            val process = Runtime.getRuntime()
                .exec(arrayOf("ping", "-c", "1", "-w", "2", "--", "${profile.locationIp}"))
            val inputStream = InputStreamReader(process.inputStream)
            val reader = BufferedReader(inputStream)
            var line = reader.readLine()
            val out = StringBuffer()
            while (line != null) {
                out.append(line).append("\n")
                line = reader.readLine()
            }
            val res = out.toString()
            var ping = 0
            // The average is the second value of "min/avg/max/mdev = a/b/c/d ms"
            if (res.contains("min/avg/max/mdev")) {
                val index = res.indexOf("min/avg/max/mdev")
                val temp = res.substring(index + "min/avg/max/mdev = ".length)
                // For "min/avg/max/mdev = 12.3/45.6/78.9/0.5 ms", index 1 is 45.6, which rounds to
                // 46.
                val avg = temp.split("/")[1].toFloat()
                ping = avg.roundToInt()
            }
            // An average that rounds to 0, such as 0.4, is also treated as unreachable.
            profile.cmdTimeout = if (ping > 0) ping else Timeouts.unreachable()
            reader.close()
            inputStream.close()
            process.destroy()
            // Pings run on parallel threads, so the shared counter is updated under a lock
            synchronized(counter) {
                counter.element++
                if (counter.element == points.size) {
                    handler?.sendEmptyMessage(MessageCodes.PING_FINISHED)
                }
            }
        }
    }
}
