/*
 * A lazily created singleton keeps two Long times. Each starts at zero and is overwritten by its
 * setter.
 */
package app.timer

/**
 * Keeps the times the launch screen records for its ad-list and product-info requests.
 */
class TimerManager private constructor() {

    private var adListTime = 0L
    private var productInfoTime = 0L

    fun setAdListTime(time: Long) {
        adListTime = time
    }

    fun setProductInfoTime(time: Long) {
        productInfoTime = time
    }

    companion object {
        val instance: TimerManager by lazy { TimerManager() }
    }
}
