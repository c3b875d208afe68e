/*
 * Checks, in a freshly started app, what ViewClickDispatcher does for each receiver type and case
 * number it is given. Each test hands receivers to the dispatcher one at a time, or clicks real
 * views, and records whatever the callbacks pass into the shared ran list. The assertions compare
 * that whole list, so the order of the calls is part of what is checked. Receivers whose case acts
 * on a view are first attached with shown, so they have a root view to change.
 */
package app.ui.dispatch

import android.app.DownloadManager
import android.view.*
import androidx.emoji2.emojipicker.EmojiViewHolder
import app.actions.RunnableAction
import app.ui.effects.EffectRunnable
import app.ui.lambdas.AvatarBarAdapter
import com.syrino.android.*
import com.syrino.android.app.callbacks.*
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.button.toggle.ToggleableButtonComponent
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.*
import com.syrino.android.data.models.Event
import com.syrino.android.features.carousel.adapters.DiscoveryMembersAdapter
import com.syrino.android.features.carousel.data.BaseDiscovery
import com.syrino.android.features.carousel.views.DiscoveryBottomView
import com.syrino.android.features.content.shared.*
import com.syrino.android.features.course.components.TableOfContentItemComponent
import com.syrino.android.features.feed.components.CourseProgressCardComponent
import com.syrino.android.features.feed.components.events.*
import com.syrino.android.features.media.video.screens.VideoDialog
import com.syrino.android.ui.components.*
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.subcomponent.title.ToggleGutterItem
import com.syrino.android.ui.components.todo.base.BaseComponent
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ViewClickDispatcherTest : AppTest.Started() {
    /**
     * The activity's content frame. shown attaches component views under it so they have a parent
     * and get laid out.
     */
    private val content = activity.findViewById<ViewGroup>(android.R.id.content)
    private val ran = mutableListOf<Any>()
    /**
     * Builds an action that records its own id, so each forwarded tap shows up in ran as the
     * number of the case that sent it.
     */
    private val signal = { id: Int -> MNAction { ran += id } }

    private fun click(receiver: Any?, id: Int) {
        ViewClickDispatcher(receiver, id).onClick(View(activity))
        // Runs the main-thread work the click posted, so its effects can be seen by the next line.
        idle()
    }

    /**
     * Creates the component's view under the content frame and returns the component itself, so
     * one expression can build, attach and keep it.
     */
    private fun <C : BaseComponent<*, *>> shown(component: C) = component.also { content.addView(it.createView(content)) }

    @Test
    fun runsActionsAndForwardsTapsToTheModels() {
        // Inside the RunnableAction lambda, it is the forEach element, so the action adds 0.
        listOf(0).forEach { click(RunnableAction { ran += it }, it) }
        click(EffectRunnable { ran += 10 }, 10)
        click(TableOfContentItemComponent(TableOfContentItemComponent.Model(signal(11))), 11)
        click(AvatarBarAdapter(AvatarBarComponent(AvatarBarModel().apply { onSeeMoreClick = signal(16) })), 16)
        click(CheckBoxComponent(CheckBoxModel("Newest", onTooltipClick = signal(17))), 17)
        // The first click comes while the gif is not loaded and adds nothing. Only the second,
        // made after isGifLoaded is set, forwards the tap, which is why 18 appears once in the
        // expected list.
        val gif = GifPickerItemModel(onClick = signal(18))
        click(GifPickerItemComponent(gif), 18)
        gif.isGifLoaded = true
        click(GifPickerItemComponent(gif), 18)
        click(MenuItemComponent(MenuItemModel("Mute", "?", signal(19))), 19)
        click(SwitchComponent(SwitchComponent.Model("Alerts", signal(21))), 21)
        click(RecyclerComponent(activity).apply { model.onFloatingBadgeClick = signal(23) }, 23)
        // The toggle button's tap hands true to the consumer. The gutter item, whose model is
        // built with true, hands false. These are the last two entries of the expected list.
        click(shown(ToggleableButtonComponent(ToggleableButtonComponent.Model(onToggle = MNConsumer { ran += it }))), 24)
        click(shown(ToggleGutterItem(ToggleGutterItem.Model(true, MNConsumer { ran += it }))), 26)
        assertEquals(listOf(0, 10, 11, 16, 17, 18, 19, 21, 23, true, false), ran)
    }

    @Test
    fun changesTheComponentsTheyBelongTo() {
        val bar = shown(LegacyPresenceBarComponent())
        // The presence bar's click hands the component itself to its consumer, so ran's first
        // entry is bar.
        bar.clickConsumer = MNConsumer { ran += it }
        bar.rootView.performClick()
        val list = shown(MemberListComponent(MemberListComponent.Model((1L..5).map { MemberData(it, "M$it") })))
        // Case 7 is sent twice, yet the list must still hold one child per member, five in all, as
        // checked below.
        repeat(2) { click(list, 7) }
        val card = shown(CourseProgressCardComponent())
        click(card, 12)
        // Case 22 runs the model's action, which adds 22, and also hides the component, leaving
        // its root view GONE.
        val gone = shown(UnimplementedComponent(UnimplementedModel(signal(22))))
        click(gone, 22)
        val button = shown(ProgressButtonComponent(ButtonModel(MNString.fromString("Claim")), signal(20)))
        click(button, 20)
        // The list and the card add nothing to ran; only the bar, the unimplemented component and
        // the progress button do.
        assertEquals(listOf(bar, 22, 20), ran)
        assertEquals(listOf(5, View.GONE), listOf((list.rootView as ViewGroup).childCount, gone.rootView.visibility))
        assertTrue(card.isAccordionOpen)
        // A second case 12 closes the accordion that the first one opened, so the case toggles it.
        click(card, 12)
        assertFalse(card.isAccordionOpen)
        VideoDialog().show()
        // Case 13 on the shown dialog dismisses it, after which the navigator no longer finds it.
        click(FragmentNavigator.findFragment(VideoDialog::class.java), 13)
        assertNull(FragmentNavigator.findFragment(VideoDialog::class.java))
    }

    @Test
    fun sendsTheRsvpAndTheDownload() {
        val info = shown(EventInfoComposite(EventInfoModel(Event(40, "Spring meetup", rsvp = "going"))))
        info.rootView.performClick()
        // The new RSVP is awaited rather than read after a single idle, because it changes only
        // once the work the tap started has finished.
        await("rsvp") { info.model.event.rsvp == "none" }
        // Case 15 on an asset enqueues a download of its URL. The query below reads the first
        // download row and expects that URL as its URI.
        click(AssetData("plan.pdf", "https://files.syrino.test/plan.pdf"), 15)
        (activity.application.getSystemService(DownloadManager::class.java)).query(DownloadManager.Query()).use {
            it.moveToFirst()
            assertEquals("https://files.syrino.test/plan.pdf", it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)))
        }
    }

    @Test
    fun picksEmojisAndFollowsTheMoreLinks() {
        val holder = EmojiViewHolder(activity, 40, 40, activity.layoutInflater, null, { _, item -> ran += item.emoji }, { _, _ -> })
        holder.bindEmoji("👍")
        holder.itemView.performClick()
        val discovery = BaseDiscovery("Makers", "https://app.syrino.com/members")
        click(DiscoveryMembersAdapter(discovery, listOf("Ben")), 27)
        click(discovery, 28)
        // Cases 27 and 28 each start an activity for the discovery's more link. Each call to
        // nextStartedActivity takes one intent, so the two passes check both starts in order.
        repeat(2) { assertEquals(discovery.moreLink, shadowOf(activity).nextStartedActivity.dataString) }
        val bottom = DiscoveryBottomView(activity, "See all")
        // The bottom view hands the clicked view to the listener, so ran ends with its content
        // view.
        bottom.clickListener = View.OnClickListener { ran += it }
        bottom.contentView.performClick()
        assertEquals(listOf("👍", bottom.contentView), ran)
    }
}
