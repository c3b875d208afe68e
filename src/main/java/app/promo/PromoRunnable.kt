package app.promo

/** Work of a promotion card that hands back its result. */
class PromoRunnable(private val work: () -> Any?) {
    fun run() = work()
}
