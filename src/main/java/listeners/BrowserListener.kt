/*
 * One-method callback interface; the caller invokes connect on whatever implements it.
 */
package listeners

interface BrowserListener {
    fun connect()
}
