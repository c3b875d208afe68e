package app.ui.dispatch

import android.app.DownloadManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.emoji2.emojipicker.EmojiViewHolder
import app.actions.RunnableAction
import app.ui.effects.EffectRunnable
import app.ui.lambdas.AvatarBarAdapter
import com.syrino.android.TestApp
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.button.toggle.ToggleableButtonComponent
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.AssetData
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.models.Event
import com.syrino.android.features.carousel.adapters.DiscoveryMembersAdapter
import com.syrino.android.features.carousel.data.BaseDiscovery
import com.syrino.android.features.carousel.views.DiscoveryBottomView
import com.syrino.android.features.content.shared.LegacyPresenceBarComponent
import com.syrino.android.features.content.shared.MemberListComponent
import com.syrino.android.features.course.components.TableOfContentItemComponent
import com.syrino.android.features.feed.components.CourseProgressCardComponent
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.feed.components.events.EventInfoModel
import com.syrino.android.features.media.video.screens.VideoDialog
import com.syrino.android.stubs.ApiServer
import com.syrino.android.ui.components.*
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.subcomponent.title.ToggleGutterItem
import com.syrino.android.ui.components.todo.base.BaseComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewClickDispatcherTest {
    private val activity = TestApp.start()
    private val content = activity.findViewById<ViewGroup>(android.R.id.content)
    private val ran = mutableListOf<Int>()

    private fun click(receiver: Any?, id: Int, view: View = View(activity)) {
        ViewClickDispatcher(receiver, id).onClick(view)
        TestApp.idle()
    }

    private fun <C : BaseComponent<*, *>> shown(component: C) = component.also { content.addView(it.createView(content)) }

    @Test
    fun runsTheActionsAndEffects() {
        listOf(0, 1, 2, 3, 4, 5, 8, 9).forEach { id -> click(RunnableAction { ran += id }, id) }
        click(EffectRunnable { ran += 10 }, 10)
        assertEquals(listOf(0, 1, 2, 3, 4, 5, 8, 9, 10), ran)
    }

    @Test
    fun forwardsTapsToTheModelsSignals() {
        val signal = { id: Int -> MNAction { ran += id } }
        click(TableOfContentItemComponent(TableOfContentItemComponent.Model(signal(11))), 11)
        click(CheckBoxComponent(CheckBoxModel("Newest", onTooltipClick = signal(17))), 17)
        click(MenuItemComponent(MenuItemComponent.Model("Mute", "?", signal(19))), 19)
        click(SwitchComponent(SwitchComponent.Model("Alerts", signal(21))), 21)
        click(RecyclerComponent(activity).apply { model.onFloatingBadgeClick = signal(23) }, 23)
        click(AvatarBarAdapter(AvatarBarComponent(AvatarBarModel().apply { onSeeMoreClick = signal(16) })), 16)
        val gif = GifPickerItemModel(onClick = signal(18))
        click(GifPickerItemComponent(gif), 18)
        gif.isGifLoaded = true
        click(GifPickerItemComponent(gif), 18)
        assertEquals(listOf(11, 17, 19, 21, 23, 16, 18), ran)
        val toggled = mutableListOf<Boolean>()
        click(shown(ToggleableButtonComponent(ToggleableButtonComponent.Model(onToggle = MNConsumer { toggled += it }))), 24)
        click(shown(ToggleGutterItem(ToggleGutterItem.Model(true, MNConsumer { toggled += it }))), 26)
        assertEquals(listOf(true, false), toggled)
    }

    @Test
    fun thePresenceBarHandsItselfToItsConsumer() {
        val bar = shown(LegacyPresenceBarComponent(LegacyPresenceBarComponent.Model(listOf("Ben"))))
        bar.clickConsumer = MNConsumer { assertTrue(it === bar); ran += 6 }
        bar.rootView.performClick()
        assertEquals(listOf(6), ran)
    }

    @Test
    fun expandsTheMemberListAndOpensOrClosesTheAccordion() {
        val list = shown(MemberListComponent(MemberListComponent.Model((1L..5).map { MemberData(it, "M$it") })))
        repeat(2) { click(list, 7) }
        assertEquals(5, (list.rootView as ViewGroup).childCount)
        val card = shown(CourseProgressCardComponent(CourseProgressCardComponent.Model("Joinery", listOf("Dovetails"))))
        click(card, 12)
        assertTrue(card.isAccordionOpen)
        click(card, 12)
        assertFalse(card.isAccordionOpen)
    }

    @Test
    fun closesTheVideo() {
        val video = VideoDialog().also { it.show() }
        click(video, 13)
        assertNull(FragmentNavigator.findFragment(VideoDialog::class.java))
    }

    @Test
    fun clearsTheRsvpOnTheServer() {
        val info = shown(EventInfoComposite(EventInfoModel(Event(40, "Spring meetup", rsvp = "going"))))
        info.rootView.performClick()
        TestApp.await("rsvp") { (info.rootView as TextView).text == "Spring meetup · RSVP: none" }
        assertEquals("none", ApiServer.items("events").single()["rsvp"].asString)
    }

    @Test
    fun downloadsTheFile() {
        click(AssetData("plan.pdf", "https://files.syrino.test/plan.pdf"), 15)
        val manager = activity.application.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.query(DownloadManager.Query()).use {
            it.moveToFirst()
            assertEquals("https://files.syrino.test/plan.pdf", it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)))
        }
    }

    @Test
    fun startsTheButtonsWorkOnce() {
        val button = ProgressButtonComponent(ButtonModel(MNString.fromString("Claim")), MNAction { ran += 20 })
        click(shown(button), 20)
        assertEquals(ButtonModel.State.BUSY, button.model.state)
        assertEquals(listOf(20), ran)
    }

    @Test
    fun dismissesTheUnimplementedComponent() {
        val component = shown(UnimplementedComponent(UnimplementedComponent.Model(MNAction { ran += 22 })))
        click(component, 22)
        assertEquals(View.GONE, component.rootView.visibility)
        assertEquals(listOf(22), ran)
    }

    @Test
    fun picksTheEmojiAndAnnouncesIt() {
        var picked: String? = null
        val holder = EmojiViewHolder(activity, 40, 40, activity.layoutInflater, null, { _, item -> picked = item.emoji }, { _, _ -> })
        holder.bindEmoji("👍")
        holder.itemView.performClick()
        assertEquals("👍", picked)
    }

    @Test
    fun opensTheMoreLinksAndTheBottomViewsContent() {
        val discovery = BaseDiscovery("Makers", "https://app.syrino.com/members")
        click(DiscoveryMembersAdapter(discovery, listOf("Ben")), 27)
        click(discovery, 28)
        repeat(2) { assertEquals(discovery.moreLink, shadowOf(activity).nextStartedActivity.dataString) }
        val bottom = DiscoveryBottomView(activity, "See all")
        bottom.clickListener = View.OnClickListener { assertTrue(it === bottom.contentView); ran += -1 }
        bottom.contentView.performClick()
        click(bottom, 29)
        assertEquals(listOf(-1, -1), ran)
    }
}
