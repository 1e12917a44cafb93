/*
 * Callback interface with two separate entry points, dismiss and accept, each implemented on its
 * own.
 */
package listeners

interface PolicyListener {
    fun dismiss()
    fun accept()
}
