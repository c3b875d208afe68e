/*
 * Runs BoundAction, which takes a target, data and a kind number, for many kinds. It checks each
 * kind's effect on components, models, the stub API server, navigation and toasts. Each run idles
 * the main looper. The shared counter ran collects every callback the kinds invoke, and until
 * waits for it to reach a given value. Within each test the steps build on one another, so their
 * order matters.
 */
package ui.actions

import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import app.promo.*
import com.syrino.android.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.spaces.api.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.scope.MNSpaceScope
import com.syrino.android.data.json.*
import com.syrino.android.data.models.*
import com.syrino.android.features.aboutmegenerator.screens.AboutMeSuggestionFragment
import com.syrino.android.features.content.polls.models.json.body.ChoiceBodyData
import com.syrino.android.features.content.shared.*
import com.syrino.android.features.content.shared.data.BaseDraft.Asset
import com.syrino.android.features.course.screens.TableOfContentsFragment
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.feed.components.TagComponent
import com.syrino.android.features.feed.components.events.*
import com.syrino.android.features.feed.components.polls.*
import com.syrino.android.features.feed.models.*
import com.syrino.android.features.media.progress.*
import com.syrino.android.features.payments.screens.InternalPlanAboutFragment
import com.syrino.android.stubs.*
import com.syrino.android.ui.components.*
import com.syrino.android.ui.components.text.*
import org.junit.Assert.assertEquals
import org.junit.Test

class BoundActionTest : AppTest.Started() {
    private var ran = 0
    private val a = MNAction { ran++ }
    /**
     * Builds and runs one BoundAction, then idles so that posted work finishes.
     */
    private fun r(k: Int, t: Any?, d: Any?) = BoundAction(t, d, k).run().also { idle() }
    private fun until(n: Int) = await { ran == n }

    @Test
    fun views() {
        val bar = ComposerBarModel()
        val c = ComposerBarComponent(bar)
        val d = bar.draft.apply { uploadedAssets += listOf(Asset(5, "v", true, true), Asset(6, "t")) }
        r(1, c, d); r(2, bar, c); r(3, bar, a); r(8, app.actions.AssetUploadCallback { ran++ }, d)
        val b2 = ComposerBarModel().apply { draft.uploadedAssets += Asset(1, "v", true, true) }
        r(2, b2, ComposerBarComponent(b2)); r(7, b2.draft.apply { captionsEnabled = false }, a)
        // Makes two rounds through kinds 25 and 24 on the same debouncer, which must be ready
        // again at the end.
        val deb = MNDebouncer(); repeat(2) { r(25, deb, { ran++ }); r(24, deb, { _: MNAction -> ran += 10 }) }
        val acc = listOf(0, 1).map { AccordionHostComponent(TextModel(), it, listOf(TextComponent(TextModel()))).also { it.createView(FrameLayout(activity)); r(20, it, app.ui.lambdas.LambdaCallback { ran++ }) } }
        // ran sums every callback fired in this test, 16 in all. View.VISIBLE is 0, so a value of
        // 1 for each accordion means its container is visible with one child.
        assertEquals(listOf(6L, "t", 100, true, "Captions on", 16, true, listOf(1, 1)),
            listOf(c.attachmentComponent.model.attachment?.id, d.attachedVideoAsset.thumbnailUrl, bar.uploadProgress, b2.draft.captionsEnabled, toast(), ran, deb.isReady, acc.map { it.childContainer.visibility + it.childContainer.childCount }))
    }

    @Test
    fun server() {
        // Kind 9 shows the about fragment under the title given as the target.
        r(9, "G", InternalPlanAboutFragment.create(FlexSpace(20), "online")); await { bodyTexts() == listOf("Ann Lee") }
        val card = EventCard(PostData(70)).apply { event.creatorOnlyRsvp = true }
        // Kind 11 deletes event 70 on the server, and the title check shows the screen stays as it
        // was.
        r(11, card, app.events.DeleteEventAction(70)); await { ApiServer.items("events").none { it["id"].asInt == 70 } }
        assertEquals(listOf("G"), listOf(title()))
        // Blacklisting member 2 and then running kind 17 for that member leaves the stored
        // blacklist empty, as u confirms.
        NetworkPresenter.blacklistMember(null, 2, a, MNConsumer {}); until(1); r(17, PersonThinData(2), a); until(2)
        val u = ApiServer.items("users")[0]["blacklisted_member_ids"].asJsonArray.size()
        // Kind 19 logs the event link analytics event and creates one event pass.
        r(19, EventInfoComposite(EventInfoModel(Event(70))), a); until(3)
        User.current().toggleFlexSpaceMember(20, true)
        // The table of contents lists the space once the current user has been made a member of
        // it.
        val toc = show(TableOfContentsFragment.create(FlexSpace(20, "Wood"))); await { toc.isSeen }
        assertEquals(listOf(0, "clicked event link fetch event pass", 1, listOf("Wood")), listOf(u, AnalyticsService.events.last().name,
            ApiServer.items("event_passes").size, bodyTexts()))
    }

    @Test
    fun smallKindsChangeModelsAndOpenTheMessagePopup() {
        val bar = ProgressBarComponent(ProgressBarModel())
        val box = ContainerComponent(ContainerModel()).apply { addChild(bar) }
        // Kind 12 removes the bar from the box, leaving no children.
        r(12, box, bar)
        // Kind 15 passes the ref's element, 4, and kind 14 passes the tag id, 3, so ran reaches 7.
        r(15, MNConsumer<Any?> { ran += it as Int }, kotlin.jvm.internal.Ref.ObjectRef<Any>().apply { element = 4 })
        r(14, TagComponent(TextModel().apply { tagClickHandler = MNConsumer { ran += it.id.toInt() } }), Tag(3, "t"))
        val state = mutableStateOf<Any?>(null)
        fun card() = (state.value as PromoCardState).run { data!!.spaceName to loading }
        // Kind 6 fills the state with a promo card for the space name, not loading; kind 5 then
        // stores the given card with loading false.
        r(6, MNSpaceScope(User.current(), OwnableSpace(20, "Wood")), state)
        val shown = card()
        r(5, state, PromoCardState(PromoCardData("X", true), true))
        val poll = PollModel().apply { isBusy = true }
        // Kind 23 records Oak as the poll's voted choice, and kind 10 clears both the fragment's
        // busy flag and the button's busy state.
        r(23, PollComposite(PollComponent(poll)), ChoiceBodyData("Oak"))
        val about = AboutMeSuggestionFragment().apply { isBusy = true }
        val button = ButtonModel().apply { markBusy() }
        r(10, about, button)
        // Kind 18 with MAYBE opens EventMessageAllPopup with going left unchecked.
        r(18, EventCard(PostData(70)), RsvpResponse.MAYBE)
        val pop = FragmentNavigator.currentFragment as EventMessageAllPopup
        assertEquals(listOf(0, 7, "Wood" to false, "X" to false, "Oak", false, ButtonModel.State.IDLE, false),
            listOf(box.children.size, ran, shown, card(), poll.votedChoice, about.isBusy, button.state, pop.going.isChecked))
    }
}
