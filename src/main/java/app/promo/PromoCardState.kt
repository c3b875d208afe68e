package app.promo

/** The promo card a space shows, if it shows one; its button is busy while [loading]. */
class PromoCardState(val data: PromoCardData? = null, val loading: Boolean = false)
