/*
 * Runs DispatchAction for each kind from the chat settings screen and groups the kinds by effect.
 * The groups are: going back after an optional toast, only logging, closing the loading dialog and
 * maybe presenting support, opening a screen, starting another app, and sending an analytics
 * label. run clears toasts first and returns the next activity started.
 */
package app.events.callbacks

import android.Manifest
import android.content.Intent
import com.syrino.android.*
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.settings.fragments.SettingsChatFragment
import com.syrino.android.stubs.*
import com.syrino.android.ui.dialogs.LoadingDialog
import org.junit.*
import org.junit.Assert.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

class DispatchActionTest : AppTest() {
    @Before
    fun start() {
        // Every test starts on the screen titled "Chat settings", which the checks compare
        // against.
        TestApp.start()
        SettingsChatFragment().show()
    }

    /** Runs [kind]; answers what it started in another app. */
    private fun run(kind: Int): Intent? {
        // Reset so toast() reflects only this kind.
        ShadowToast.reset()
        DispatchAction(kind).run()
        idle()
        return shadowOf(MBApplication.mainActivity).nextStartedActivity
    }

    @Test
    fun goesBackAfterTheFailureToast() = listOf(0, 1, 15, 23).forEach {
        run(it)
        assertNotEquals("Chat settings", title())
        // Only kind 0 shows "Your message could not be sent"; the other kinds leave no toast.
        assertEquals("Your message could not be sent".takeIf { _ -> it == 0 }, toast())
        // Reopens the settings screen so the next kind starts from it too.
        SettingsChatFragment().show()
    }

    @Test
    fun logsOrDoesNothing() {
        listOf(2, 3, 5, 6, 9, 10, 11, 13, 14, 18).forEach { assertNull(run(it)) }
        assertEquals("Chat settings", title())
        assertNull(toast())
        assertTrue(ShadowLog.getLogs().map { it.msg }.containsAll(listOf("Default Success Handler Invoked", "Session Resolution Started")))
    }

    @Test
    fun closesTheLoadingDialogAndPresentsSupport() = listOf(4, 27).forEach {
        val presented = SupportMessenger.timesPresented
        LoadingDialog.showDark()
        run(it)
        assertNull(LoadingDialog.current())
        // it / 27 is integer division: 0 for kind 4 and 1 for kind 27, so only kind 27 presents
        // support, once.
        assertEquals(presented + it / 27, SupportMessenger.timesPresented)
    }

    @Test
    fun opensScreens() = mapOf(7 to "Complete your profile", 8 to "Complete your profile", 16 to "Profile", 24 to "Profile").forEach { (kind, title) ->
        run(kind)
        await(title) { title() == title }
    }

    @Test
    fun opensOtherApps() {
        // Kind 3 is expected to open this pending link.
        DeepLinkManager.pendingContext = "https://syrino.com/join"
        // Granted so that kind 17 can start video capture.
        shadowOf(MBApplication.mainActivity.application).grantPermissions(Manifest.permission.CAMERA)
        // For kind 12 the data is a package URI, so its action is compared instead.
        assertEquals(listOf("https://syrino.com/join", "android.settings.APPLICATION_DETAILS_SETTINGS", "android.media.action.VIDEO_CAPTURE",
            "https://help.syrino.com", "https://help.syrino.com", "market://details?id=us.zoom.videomeetings"),
            listOf(3, 12, 17, 22, 26, 28).map { run(it)!!.run { dataString?.takeUnless { it.startsWith("package") } ?: action } })
        // Kind 29 starts a chooser, and the invite text is on the inner intent.
        assertEquals("Join me in Makers Circle on Syrino", run(29)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun tracksWalletClicks() {
        AnalyticsService.events.clear()
        // Kinds 19 and 25 send the same funnel label, while 20 and 21 send add-wallet and
        // disconnect-button.
        listOf(19, 20, 21, 25).forEach(::run)
        val funnel = "bundle_buy_crypto_wallet_form_internal_add-wallet-link"
        assertEquals(listOf(funnel, "add-wallet", "disconnect-button", funnel), AnalyticsService.events.map { it.properties["label"] })
    }
}
