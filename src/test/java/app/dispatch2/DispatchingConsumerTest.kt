/*
 * Feeds results to DispatchingConsumer, which holds two captured objects and an id and routes each
 * result by that id. It checks onboarding, sign-in, fetched-data and chat outcomes through the
 * stub server, screen titles, toasts and dialogs. The run helper builds the consumer, passes it
 * one result and idles the main looper. Many steps depend on the shared onboarding navigator or on
 * state left by earlier steps in the same test.
 */
package app.dispatch2

import android.content.Intent
import android.view.ViewGroup
import androidx.core.view.*
import com.google.gson.reflect.TypeToken
import com.syrino.android.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.component.button.ButtonModel.State
import com.syrino.android.app.component.fancyspinner.FancySpinnerModel
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.models.spaces.*
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.features.*
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.*
import com.syrino.android.data.json.*
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.data.json.space.*
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.fragments.*
import com.syrino.android.features.feed.models.FeedCard
import com.syrino.android.features.hashtags.adapters.HashtagAdapter
import com.syrino.android.features.indicators.api.IndicatorsRepository
import com.syrino.android.features.live.data.LiveSpaceData
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterModel
import com.syrino.android.features.onboarding.external.data.ExternalUserCredentials
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy.PAID_SIGN_UP
import com.syrino.android.features.onboarding.external.screens.*
import com.syrino.android.features.onboarding.external.screens.authentication.signup.ExternalNetworkJoinSignUpFragmentModel
import com.syrino.android.stubs.ApiServer
import com.syrino.android.ui.components.recycler.*
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.MBFragment
import org.junit.Assert.*
import org.junit.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class DispatchingConsumerTest : AppTest.Started() {
    private val navigator = ExternalOnboarding.navigator

    private fun run(second: Any?, first: Any?, id: Int, result: Any?) {
        DispatchingConsumer(second, first, id).acceptThrows(result)
        idle()
    }

    private fun <T : MBFragment> show(fragment: T) = fragment.also { it.show(); idle() }

    /**
     * Finds a stub-server conversation by id. first throws if none matches.
     */
    private fun stored(id: Long) = ApiServer.items("conversations").first { it["id"].asLong == id }

    /**
     * Waits until the screen title equals expected, labelling the wait with that text.
     */
    private fun title(expected: String) = await(expected) { TestApp.title() == expected }

    @Test
    fun onboardingSteps() {
        val registration = ExternalOnboarding.networkRegistration
        // Id 0 copies the chosen categories onto the network registration.
        run(registration, MNAction {}, 0, OnboardingData(listOf("Art", "Music")))
        assertEquals(listOf("Art", "Music"), registration.categories.map { it.category })

        navigator.beginStrategy(PAID_SIGN_UP)
        // Id 1 reads intent extras. A plan choice advances paid sign-up to Payment. An alternate
        // user switches to Sign in and sends true to the consumer.
        run(navigator, null, 1, Intent().putExtra("Key::choose_plan_success", true))
        title("Payment")
        val answers = mutableListOf<Boolean>()
        run(navigator, MNConsumer(answers::add), 1, Intent().putExtra("Key::alternate_user", true))
        title("Sign in")
        assertEquals(listOf(true), answers)

        listOf(ExternalNonpaidPlanBuyFragmentModel() to 10, ExternalPaymentSuccessFragmentModel() to 11).forEach { (model, id) ->
            navigator.beginStrategy(PAID_SIGN_UP)
            // Ids 10 and 11 are used as a spinner's transition callback, and firing the transition
            // must land on Payment for each.
            FancySpinnerModel().apply { onTransition = DispatchingConsumer(this, model, id) }.transition()
            title("Payment")
        }

        val prompt = ExternalNetworkListPromptFragmentModel()
        // Id 8 checks the email. The bare name raises a dialog, and the full address is saved to
        // the shared credentials.
        listOf("eve", "eve@syrino.test").forEach {
            prompt.emailInput.inputText = MNString.fromString(it)
            run(prompt, FragmentNavigator.subscriptionHandler, 8, ExternalOnboardingFooterModel())
            if (it == "eve") assertEquals("Enter a valid email address.", dialogMessage())
        }
        assertEquals("eve@syrino.test", ExternalOnboarding.userCredentials.email)

        val footer = ExternalOnboardingFooterModel()
        // Id 9 creates a network from the name input, and the footer's next button returns to IDLE
        // when the request ends.
        run(footer, ExternalNetworkNameFragmentModel().apply { nameInput.inputText = MNString.fromString("Woodshop") }, 9, footer)
        await { footer.nextButton.state == State.IDLE }
        assertTrue(ApiServer.items("networks").any { it["name"].asString == "Woodshop" })
    }

    @Test
    fun signInSteps() {
        val results = mutableListOf<AppSessionResult>()
        var refreshed = 0
        // Id 2 traced: the true result runs the refresh task, so refreshed is 1. The false result
        // goes to the consumer, so results holds one failure.
        listOf(true, false).forEach { run(tasks.RunnableTask { refreshed++ }, MNConsumer(results::add), 2, AppSessionResult(it)) }
        assertEquals(listOf(1, false), listOf(refreshed, results.single().isSuccess))

        val credentials = ExternalUserCredentials().apply { email = "eve@syrino.test"; password = "secret" }
        // Id 3 with a Google token clears the email and password and keeps the token.
        run(credentials, MNAction {}, 3, "google-token")
        assertEquals(listOf("", false, "google-token"), listOf(credentials.email, credentials.hasPassword(), credentials.googleCredential))
        // Id 4 turns a 401 into a session result. With only the token left, it reports external
        // credentials and no password.
        run(MNConsumer(results::add), credentials, 4, CommandError(401, "Wrong"))
        assertEquals(listOf(false, true), results.last().run { listOf(withPassword, withExternalCredentials) })

        val tokens = mutableListOf<String?>()
        // Id 5 hands the user's token to the sign-in context whether or not MFA is required.
        listOf(false, true).forEach { run(signin.SignInContext { token, _ -> tokens += token }, MNConsumer<Any?> {}, 5, UserData("t-$it", mfaRequired = it)) }
        assertEquals(listOf("t-false", "t-true"), tokens)

        val signUp = ExternalNetworkJoinSignUpFragmentModel().apply { createAccountButtonModel.markBusy() }
        // Id 18 with a 422 toasts the message and frees the busy create-account button.
        run(signUp, signup.ErrorConsumer(), 18, CommandError(422, "Email taken"))
        assertEquals(listOf("Email taken", State.IDLE), listOf(toast(), signUp.createAccountButtonModel.state))

        val sso = ExternalSSOAuthFragmentModel()
        listOf(false, true).forEach {
            navigator.beginStrategy(PAID_SIGN_UP)
            // Both browser settings are run. Afterwards the last launched activity opens the SSO
            // URL, the title is Payment and a toast is shown.
            Network.selected = Network(ssoUseInternalBrowser = it, ssoAuthenticationUrl = "https://sso.syrino.test")
            run(sso.signInButton, sso, 13, sso.signInButton)
        }
        assertEquals("https://sso.syrino.test", shadowOf(activity).nextStartedActivity.dataString)
        assertEquals(listOf("Payment", "Signing in with your organization"), listOf(TestApp.title(), toast()))

        // Id 12 with the subscription handler signs out fully. With a null handler it goes to Sign
        // in.
        run(ExternalPlanSelectionFragmentModel(), FragmentNavigator.subscriptionHandler, 12, sso.signInButton)
        await("signed out") { TestApp.title() == "Welcome to Syrino" && LoadingDialog.current() == null && ApiServer.signedInUsers().isEmpty() }
        run(ExternalPlanSelectionFragmentModel(), null, 12, sso.signInButton)
        title("Sign in")
    }

    @Test
    fun fetchedData() {
        // Holder that id 6 fills with the fetched network.
        val network = Ref.ObjectRef<NetworkData?>()
        val live = LiveSpaceImpl(60)
        val segment = SegmentImpl(80)
        val space = FlexSpaceEventImpl(10)
        val errors = mutableListOf<CommandError>()
        var applied = 0
        val count = MNAction { applied++ }
        // The sixth Api.call argument takes success results and the seventh takes errors, so
        // /live_spaces/9 sends its consumer down the error path.
        Api.call<Any?>(null, "GET", "/networks/current", null, NetworkData::class.java, DispatchingConsumer(network, { applied++ }, 6), null)
        Api.call<Any?>(null, "GET", "/live_spaces/60", null, LiveSpaceData::class.java, DispatchingConsumer(live, count, 16), null)
        Api.call<Any?>(null, "GET", "/segments/80", null, SegmentData::class.java, DispatchingConsumer(segment, count, 17), null)
        Api.call<Any?>(null, "GET", "/live_spaces/9", null, LiveSpaceData::class.java, null, DispatchingConsumer(live, MNConsumer(errors::add), 15))
        // Upcoming-event fetches for spaces 10 and 99 use the two-argument consumer.
        listOf(space, FlexSpaceEventImpl(99)).forEach { Api.call<Any?>(null, "GET", "/events?network_id=${it.parentId}&status=upcoming", null,
            object : TypeToken<ListData<EventInstanceData>>() {}.type, DispatchingConsumer(count, it), null) }
        // Traced: the network lambda gives one, the live space and segment give one each, and each
        // event fetch gives one, making 5. The failed live space adds one error.
        await("fetches") { applied == 5 && errors.size == 1 }
        // Space 99 ends with no upcoming event recorded.
        assertEquals(listOf("Makers Circle", "Friday build stream", "Founding members", 70L, null),
            listOf(network.element!!.name, live.name, segment.name, IndicatorsRepository.upcomingEvents[10]!!.id, IndicatorsRepository.upcomingEvents[99]))
        // Id 20 passes the error on to the consumer, bringing errors to 2.
        run(space, MNConsumer(errors::add), 20, errors[0])
        assertEquals(2, errors.size)

        val failures = mutableListOf<Throwable>()
        // Both runs share one flag, and only one failure reaches the callback.
        AtomicBoolean().let { flag -> repeat(2) { run(flag, { e: Throwable -> failures += e }, 7, errors[0]) } }
        assertEquals(1, failures.size)

        val hashtags = HashtagAdapter()
        // Id 14 shows the matches for the query with a leading hash.
        run("wood", hashtags, 14, listOf("woodwork"))
        assertEquals(listOf("#woodwork"), hashtags.rows)

        val feed = NetworkFeedImpl(10)
        val pages = mutableListOf<List<FeedCard>>()
        // Traced: of 25 cards the feed records ids 1 to 20 as its remote top ids, while the
        // consumer gets one page of all 25.
        run(feed, MNConsumer(pages::add), 21, (1L..25).map { FeedCard.createFromPostData(PostData(it)) })
        assertEquals(listOf((1L..20).toSet(), 25), listOf(feed.remoteTopFeedIds, pages.single().size))
    }

    @Test
    fun conversations() {
        val list = show(ConversationListFragment())
        val (edit, done) = (list.titleComponent.view as ViewGroup).children.toList()
        val shown = { listOf(TestApp.title(), edit.isVisible, done.isVisible) }
        // Edit and done swap visibility, and the title switches between Edit chats and Chats.
        edit.performClick()
        assertEquals(listOf("Edit chats", false, true), shown())
        done.performClick()
        assertEquals(listOf("Chats", true, false), shown())
        val makers = Conversation(41, "Makers chat", isMuted = true)
        // Id 25 with MUTE on this muted chat opens it. With ARCHIVE it toasts the archive.
        run(makers, list, 25, "MUTE")
        title("Makers chat")
        FragmentNavigator.handleBackPressed()
        run(makers, list, 25, "ARCHIVE")
        await("archived") { toast() == "Conversation archived" }

        val chat = show(LegacyBaseConversationDetailFragment.create(Conversation(40, "Ben", unreadCount = 2, pairedMember = MemberData(2, "Ben Ortiz"))))
        // Opening a chat with 2 unread clears the stored unread count and finishes the first load.
        await("read") { stored(40)["unread_count"].asInt == 0 && !chat.initialLoad }
        // Id 99 with a recycler and 0 stamps the chat's last scroll time.
        run(chat, RecyclerComponent(activity), 99, 0)
        assertTrue(chat.lastScrollTime > 0)

        // The more-menu listener with id 28, and a nested consumer with id 22 used under id 23,
        // must both open the same paired-member menu.
        listOf(ConversationMoreMenuListener(chat, 15) to 28, DispatchingConsumer(chat, chat.titleComponent, 22) to 23).forEach { (listener, id) ->
            run(chat, listener, id, IconGutterModel())
            assertEquals("Ben Ortiz: Mute, Archive, Block", shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).run { "$title: ${items.joinToString()}" })
        }
        // Item 0 is Mute, so the server must then mark conversation 40 muted.
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(0)
        await("muted") { toast() == "Conversation muted" && stored(40)["muted"].asBoolean }
        // Id 22 with ARCHIVE archives on the server and returns to the list. With BLOCK on the
        // other chat it also returns there.
        run(chat, chat.titleComponent, 22, "ARCHIVE")
        await("archived") { stored(40)["archived"]?.asBoolean == true && TestApp.title() == "Chats" }
        run(show(LegacyBaseConversationDetailFragment.create(makers)), chat.titleComponent, 22, "BLOCK")
        title("Chats")

        val picker = show(ConversationMemberFragment())
        val picked = ConversationData(-1)
        // Id 26 with one picked avatar and a placeholder conversation of id -1 opens a pair chat
        // titled with both names. The member count becomes 2.
        run(picker, mutableListOf(Avatar.createForPerson(Person(2, "Ben Ortiz"))), 26, picked)
        title("Ben Ortiz, Ann Lee")
        assertEquals(2, picked.memberCount)
        (FragmentNavigator.currentFragmentNonDialog as PairConversationDetailFragment).run {
            // Sending the first message stores the conversation under the shown name, and the
            // adapter then holds 2 items.
            composer.setText("Hi Ben")
            (headerComponent.view as ViewGroup).getChildAt(1).performClick()
            await("started") { adapter.itemCount == 2 }
            assertEquals("Ben Ortiz, Ann Lee", stored(conversation.id)["name"].asString)
        }
        // With a null list and the existing conversation 42, id 26 opens that chat.
        run(picker, null, 26, ConversationData(42))
        title("Cleo Park")
    }
}
