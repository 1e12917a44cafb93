/*
 * One shared instance holds the running flag. start and stop only flip it, and only this class can
 * write it.
 */
package timer

/**
 * Keeps whether the connection clock runs. The elapsed time is read from AdState.timestamp, and
 * nothing here posts to a screen, so the status text a tap compares against stays as it is.
 */
class ConnectionTimer {
    var running = false
        private set

    fun start() {
        running = true
    }

    fun stop() {
        running = false
    }

    companion object {
        private val timer = ConnectionTimer()

        fun instance(): ConnectionTimer = timer
    }
}
