package app.events.callbacks

import android.Manifest
import android.content.Intent
import android.provider.MediaStore
import android.provider.Settings
import com.syrino.android.TestApp
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.contexts.MainActivity
import com.syrino.android.features.settings.fragments.SettingsChatFragment
import com.syrino.android.stubs.AnalyticsService
import com.syrino.android.stubs.SupportMessenger
import com.syrino.android.ui.dialogs.LoadingDialog
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DispatchActionTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        activity = TestApp.start()
    }

    private fun run(kind: Int) {
        DispatchAction(kind).run()
        TestApp.idle()
    }

    private fun started() = shadowOf(activity).nextStartedActivity

    @Test
    fun goesBackAfterTheFailureToast() = listOf(0, 1, 15, 23).forEach {
        SettingsChatFragment().show()
        ShadowToast.reset()
        run(it)
        assertNotEquals("Chat settings", TestApp.title())
        assertEquals(if (it == 0) "Your message could not be sent" else null, TestApp.toast())
    }

    @Test
    fun logsOrDoesNothing() {
        SettingsChatFragment().show()
        listOf(2, 5, 6, 9, 10, 11, 13, 14, 18).forEach(::run)
        assertEquals(listOf("Default Success Handler Invoked", "Session Resolution Started"), ShadowLog.getLogs().map { it.msg }.filter { "Handler" in it || "Session" in it })
        assertEquals("Chat settings", TestApp.title())
        assertNull(started())
        assertNull(TestApp.toast())
    }

    @Test
    fun followsThePendingLink() {
        run(3)
        assertNull(started())
        DeepLinkManager.pendingContext = "https://syrino.com/posts/301"
        run(3)
        assertEquals("https://syrino.com/posts/301", started().dataString)
        assertNull(DeepLinkManager.pendingContext)
    }

    @Test
    fun closesTheLoadingDialogAndPresentsSupport() {
        LoadingDialog.showDark()
        run(4)
        assertNull(LoadingDialog.current())
        LoadingDialog.showDark()
        run(27)
        assertEquals(1, SupportMessenger.timesPresented)
        assertNull(LoadingDialog.current())
    }

    @Test
    fun beginsCompletingTheMembership() = listOf(7, 8).forEach {
        run(it)
        assertEquals("Complete your profile", TestApp.title())
    }

    @Test
    fun opensTheProfile() = listOf(16, 24).forEach {
        run(it)
        TestApp.await("profile") { TestApp.title() == "Profile" }
        activity.supportFragmentManager.popBackStackImmediate()
    }

    @Test
    fun opensOtherApps() {
        run(12)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started().action)
        listOf(22, 26).forEach {
            run(it)
            assertEquals("https://help.syrino.com", started().dataString)
        }
        run(28)
        assertEquals("market://details?id=us.zoom.videomeetings", started().dataString)
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        run(17)
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, started().action)
        listOf(-1, 29).forEach {
            run(it)
            val share = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("Join me in Makers Circle on Syrino", share.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun tracksWalletClicks() {
        AnalyticsService.events.clear()
        listOf(19, 20, 21, 25).forEach(::run)
        assertEquals(listOf("clicked member_funnel", "clicked add-wallet link on your-settings", "clicked disconnect wallet button on your-settings", "clicked member_funnel"),
            AnalyticsService.events.map { it.name })
        assertEquals("bundle_buy_crypto_wallet_form_internal_add-wallet-link", AnalyticsService.events[3].properties["label"])
    }
}
