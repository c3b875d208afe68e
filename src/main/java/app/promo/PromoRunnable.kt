/*
 * Wraps a function so it can be run later, returning its result.
 */
package app.promo

class PromoRunnable(private val work: () -> Any?) {
    fun run() = work()
}
