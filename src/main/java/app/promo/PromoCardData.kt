package app.promo

/** A space's promo card: the invitation to join [spaceName], or to take part once in. */
class PromoCardData(val spaceName: String, val join: Boolean)
