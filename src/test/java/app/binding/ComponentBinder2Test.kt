package app.binding

import androidx.core.os.bundleOf
import com.syrino.android.TestApp
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.databinding.RootViewBinding
import com.syrino.android.features.aboutmegenerator.data.AboutMeQuestions
import com.syrino.android.features.aboutmegenerator.screens.AboutMeSuggestionFragment
import com.syrino.android.features.automations.data.AutomationDialogTriggeredData
import com.syrino.android.features.automations.dialogs.AutomationOnScreenDialog
import com.syrino.android.features.automations.viewmodels.AutomationOnScreenViewModel
import com.syrino.android.features.feed.components.TagComponent
import com.syrino.android.features.feed.components.events.EventRSVPComponent
import com.syrino.android.features.media.progress.ProgressBarComponent
import com.syrino.android.features.media.progress.ProgressBarModel
import com.syrino.android.features.peopleexplorer.components.AvatarDetailComponent
import com.syrino.android.features.peopleexplorer.components.PeopleExplorerComposite
import com.syrino.android.features.peopleexplorer.views.fragments.PeopleExplorerListFragment
import com.syrino.android.features.profile.components.LinkEditComponent
import com.syrino.android.features.profile.components.StreakCalendarModel
import com.syrino.android.features.profile.models.YourProfileFragmentModel
import com.syrino.android.ui.adapters.GenericListAdapter
import com.syrino.android.ui.components.*
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.tabs.LegacyBaseTabbedChildListFragment
import com.syrino.android.ui.overlays.tips.TipWithButton
import com.syrino.android.ui.views.BadgeView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class ComponentBinder2Test {
    private val activity = TestApp.start()

    private fun <T> show(screen: T) = screen.also { FragmentNavigator.showFragment(it as androidx.fragment.app.Fragment) }

    @Test
    fun bindsEachComponentToItsView() {
        listOf(1 to ::AvatarDetailComponent, 5 to ::TagComponent, 8 to ::LinkEditComponent, 11 to ::EventRSVPComponent, 13 to ::BadgeListComponent,
            14 to ::BadgeWithCountComponent, 15 to ::BulletTextComponent, 16 to ::ChatToastComponent, 27 to ::PriceComponent, 28 to ::SelectableMemberListItemComponent
        ).forEach { (selector, create) ->
            val component = create(TextModel(MNString.fromString("Item $selector")))
            assertEquals(listOf("Item $selector"), TestApp.bindShown(component, ComponentBinder2(component, selector)))
        }
        val bar = ProgressBarComponent(ProgressBarModel().apply { currentProgress = 40 })
        TestApp.bindShown(bar, ComponentBinder2(bar, 0))
        assertEquals(40, (bar.rootView as android.widget.ProgressBar).progress)
        val container = ContainerComponent().apply { addComponent(TextComponent(TextModel(MNString.fromString("Inside")))) }
        mapOf(17 to CheckBoxComponent(CheckBoxModel("Agree")), 18 to CollapsibleContainerComponent(CollapsibleContainerModel(), "Rules"), 19 to container,
            20 to DropdownComponent(DropdownModel(listOf("One"))), 21 to GifPickerItemComponent(GifPickerItemModel()), 22 to ImageBoxComponent(),
            23 to ImageComponent(ImageComponent.Model()), 24 to LinkComponent(LinkModel("More")), 25 to MenuItemComponent(MenuItemComponent.Model("Name", "Edit")),
            26 to NavigationButtonComponent.forProfile("Help") {}, 99 to SwitchComponent(SwitchComponent.Model("Mute"))
        ).map { (selector, component) -> TestApp.bindShown(component, ComponentBinder2(component, selector)) }
            .let { assertEquals("[Agree], [Rules ▸], [Inside], [], [], [], [], [More], [Name, Edit], [Help], [Mute]", it.joinToString()) }
    }

    @Test
    fun makesBadgesAdaptersAndFactoriesFromArguments() {
        val composite = PeopleExplorerComposite().apply { TestApp.bindShown(this) { RootViewBinding(rootView) } }
        val badge = (ComponentBinder2(composite, 2)() as ViewComponent).wrappedView
        assertEquals(listOf(true, true), listOf(badge is BadgeView, badge.context === composite.rootView.context))
        val list = show(LegacyBaseTabbedChildListFragment().apply { arguments = bundleOf("items" to arrayListOf("Tools", "Wood")) })
        val adapter = ComponentBinder2(list, 3)() as GenericListAdapter
        assertEquals(listOf("Tools", "Wood"), (0 until adapter.count).map { TestApp.texts(adapter.getView(it, null, list.body)).single() })
        val people = ComponentBinder2(show(PeopleExplorerListFragment()), 7)() as ComponentAdapter
        people.reload { }
        TestApp.await("members") { people.itemCount == 3 }
        val questions = AboutMeQuestions(listOf("What do you make?"))
        val trigger = AutomationDialogTriggeredData("Welcome aboard")
        val factory = { args: android.os.Bundle? -> ComponentBinder2(AutomationOnScreenDialog().apply { arguments = args }, 10)() as AutomationOnScreenViewModel.Factory }
        assertEquals(listOf(questions, emptyList<String>(), true, false, "Welcome aboard", ""), listOf(
            ComponentBinder2(AboutMeSuggestionFragment.create(questions), 4)(), (ComponentBinder2(AboutMeSuggestionFragment(), 4)() as AboutMeQuestions).questions,
            ComponentBinder2(TipWithButton().apply { arguments = bundleOf("tip_arrow_facing_up" to true) }, 6)(), ComponentBinder2(TipWithButton(), 6)(),
            factory(bundleOf("triggerData" to trigger)).create(AutomationOnScreenViewModel::class.java).trigger.message,
            factory(null).create(AutomationOnScreenViewModel::class.java).trigger.message))
    }

    @Test
    fun listsTheStreakWeeksWithTheMonthEnds() {
        val wednesday = ZonedDateTime.parse("2024-03-06T10:00:00Z")
        assertEquals(listOf("2024-03-10", "2024-03-03", "2024-02-29"), (ComponentBinder2(StreakCalendarModel(wednesday, 2), 9)() as List<*>).map { it.toString().take(10) })
        assertEquals(emptyList<Any>(), ComponentBinder2(StreakCalendarModel(wednesday, 0), 9)())
    }

    @Test
    fun keepsTheLoadedPersonOfTheProfile() {
        val profile = YourProfileFragmentModel().apply { load(2, MNConsumer {}, MNConsumer {}) }
        TestApp.await("person") { profile.person.fullName == "Ben Ortiz" }
        assertEquals(listOf(Unit, "Ben Ortiz"), listOf(ComponentBinder2(profile, 12)(), profile.person.fullName))
    }
}
