/*
 * A single function returns -1, the value used as the no-ping marker.
 */
package app.ping

/**
 * The "no ping" value: a point that was not measured or did not answer.
 */
object Timeouts {
    fun unreachable(): Int = -1
}
