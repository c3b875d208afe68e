package com.syrino.android

import android.os.Looper
import com.syrino.android.contexts.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Starts the app as the launcher does, and waits for work that finishes off the main thread. */
object TestApp {
    fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun await(what: String = "condition", condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(5)
        }
        idle()
        assertTrue("timed out waiting for $what", condition())
    }
}
