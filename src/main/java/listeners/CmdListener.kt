/*
 * One-method callback interface; the caller invokes confirm on whatever implements it.
 */
package listeners

interface CmdListener {
    fun confirm()
}
