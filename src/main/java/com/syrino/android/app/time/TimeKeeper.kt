package com.syrino.android.app.time

/** The clock that times server answers; this device's clock, as no offset to the server's is known. */
object TimeKeeper {
    val serverTimeMillis get() = System.currentTimeMillis()

    @JvmStatic
    fun getInstance() = this
}
