package com.syrino.android

import android.os.Looper
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.contexts.MainActivity
import com.syrino.android.stubs.ApiServer
import com.syrino.android.stubs.SignInService
import android.app.AlertDialog
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.ui.fragments.MBFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Starts the app as the launcher does, against fresh server state, and waits for work off the main thread. */
object TestApp {
    fun start(): MainActivity {
        AppConfig.apiBaseUrl = ApiServer.start()
        SignInService.account = SignInService.SEEDED_ACCOUNT
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await("sign-in") { activity.booted }
        return activity
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun await(what: String = "condition", condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(2)
        }
        idle()
        assertTrue("timed out waiting for $what", condition())
    }

    /** The title of the screen in the main activity's container. */
    fun title() = (FragmentNavigator.currentFragmentNonDialog as? MBFragment)?.titleView?.text?.toString()

    /** The lines of text in the current screen's body. */
    fun bodyTexts(): List<String> = (FragmentNavigator.currentFragmentNonDialog as MBFragment).body.let { body ->
        (0 until body.childCount).mapNotNull { (body.getChildAt(it) as? android.widget.TextView)?.text?.toString() }
    }

    /** The message of the dialog showing now, if any. */
    fun dialogMessage(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        ?.let { shadowOf(it).message.toString() }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()
}
