package app.dispatch4

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.syrino.android.TestApp
import com.syrino.android.app.analytics.AnalyticsContext
import com.syrino.android.app.navigation.bottom.viewmodels.MainFragmentModel
import com.syrino.android.app.navigation.commands.NavigationCommand
import com.syrino.android.app.realtime.events.UserActivityEvent
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.NotificationData
import com.syrino.android.features.content.gifs.screens.GifPickerPopup
import com.syrino.android.features.live.components.*
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.features.live.views.fragments.*
import com.syrino.android.features.settings.fragments.StrictPrivacyPopup
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.user.questions.ExternalScreeningQuestionsFragmentModel
import com.syrino.android.features.web3.connection.BaseWalletConnector
import com.syrino.android.features.web3.connection.walletconnect.WalletConnectConnector
import com.syrino.android.features.web3.connection.walletconnect.session.WalletConnectConfig
import com.syrino.android.stubs.ApiServer
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.views.IconView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.walletconnect.Session

@RunWith(RobolectricTestRunner::class)
class SwitchSupplierTest {
    private val activity = TestApp.start()

    @Test
    fun bindsEachComponent() = assertEquals("000001000000000", (listOf(2, 3, 4, 8, 9, 10, 11, 12, 13, 14, 15, 18, 19, 28, 99)).joinToString("") { "${TestApp.bindCase(it, ::SwitchSupplier)}" })

    @Test
    fun readsArgumentsAndState() {
        val live = LiveBroadcast(5)
        val context = AnalyticsContext("feed")
        val args = bundleOf("type" to 3, "live_broadcast" to live, "analytics_context" to context)
        fun <T : androidx.fragment.app.Fragment> T.with() = apply { arguments = args }
        val media = LiveBroadcastMediaSetupComposite().apply { createView(FrameLayout(activity)) }
        val check = (SwitchSupplier(media, 5)() as ViewComponent).wrappedView as IconView
        val strategies = listOf(ExternalOnboardingStrategy.QUESTIONS_GATE, ExternalOnboardingStrategy.PRIVATE_QUESTIONS_AND_APPROVAL, ExternalOnboardingStrategy.PAID_QUESTIONS_AND_APPROVAL, null)
        val wallet = BaseWalletConnector("sign in", "0xab")
        val peer = SwitchSupplier(WalletConnectConfig("Syrino", "https://syrino.test", "Communities", "icon.png"), 27)() as Session.PeerMeta
        assertEquals(listOf(3, 2, 1, 24, true, live, LiveBroadcast.empty().id, context, "wc:", "Syrino asks wallet 0xab to sign in", "Syrino asks wallet 0xab to sign in", "Communities https://syrino.test icon.png Syrino"),
            listOf(SwitchSupplier(StrictPrivacyPopup().with(), 0)(), SwitchSupplier(StrictPrivacyPopup(), 0)(), SwitchSupplier(MainFragmentModel().apply { onPageChange(2) }, 1)(), check.minimumWidth,
                SwitchSupplier(PermissionsRequestComposite().apply { createView(FrameLayout(activity)) }, 6)() is LayoutInflater,
                SwitchSupplier(LiveBroadcastSettingsFragment().with(), 22)(), (SwitchSupplier(LiveSpaceParticipantsFragment(), 23)() as LiveBroadcast).id,
                SwitchSupplier(GifPickerPopup().with(), 25)(), SwitchSupplier(WalletConnectConnector("", ""), 24)(), SwitchSupplier(wallet, 20)(), wallet.message,
                peer.run { "$description $url $icon $name" }))
        assertEquals("PAID_SCREENING_QUESTIONS PRIVATE_SCREENING_QUESTIONS PAID_SCREENING_QUESTIONS_WITH_APPROVAL null",
            strategies.joinToString(" ") { (SwitchSupplier(ExternalScreeningQuestionsFragmentModel(it), 26)() as? com.syrino.android.app.analytics.ViewScreenAnalyticsEventModel)?.event.toString() })
    }

    @Test
    fun runsCommandsEventsAndNotifications() {
        LoadingDialog.showDark()
        SwitchSupplier(object : NavigationCommand() {
            override val requiresUiThread = true
            override fun createFragment() = StrictPrivacyPopup()
        }, 7)()
        TestApp.idle()
        val event = UserActivityEvent(MBApplication.scope)
        var heard: Any? = null
        MBApplication.scope.launch { heard = MBApplication.eventBus.events.first { it === event } }
        TestApp.idle()
        SwitchSupplier(event, 17)()
        SwitchSupplier(NotificationData(7, "https://syrino.test/posts/3"), 21)()
        TestApp.await { heard != null && ApiServer.items("notifications").single()["read"].asBoolean }
        assertEquals(listOf(null, "Privacy terms", "https://syrino.test/posts/3"),
            listOf(LoadingDialog.current(), TestApp.title(), shadowOf(activity).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!.dataString))
    }
}
