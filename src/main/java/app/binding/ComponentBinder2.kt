/*
 * Produces one of several values for a target object, picked by an integer selector, each time the
 * object is called as a function. Most selectors build a view binding from a component's root
 * view. The others return a profile update, a view-model factory, a list of calendar dates, list
 * adapters, a badge view wrapper or values read from fragment arguments. Each branch casts the
 * target to the type that selector expects, so a wrong pairing throws ClassCastException. Nothing
 * is cached: every call computes a fresh result from the target and selector.
 */
package app.binding

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentAvatarDetailBinding
import com.syrino.android.databinding.ComponentBadgeListBinding
import com.syrino.android.databinding.ComponentBadgeWithCountBinding
import com.syrino.android.databinding.ComponentBulletTextBinding
import com.syrino.android.databinding.ComponentChatToastBinding
import com.syrino.android.databinding.ComponentCheckboxBinding
import com.syrino.android.databinding.ComponentCollapsibleContainerBinding
import com.syrino.android.databinding.ComponentContainerBinding
import com.syrino.android.databinding.ComponentDropdownBinding
import com.syrino.android.databinding.ComponentEventRsvpBinding
import com.syrino.android.databinding.ComponentGifPickerItemBinding
import com.syrino.android.databinding.ComponentImageBinding
import com.syrino.android.databinding.ComponentImageBoxBinding
import com.syrino.android.databinding.ComponentLinkBinding
import com.syrino.android.databinding.ComponentLinkEditBinding
import com.syrino.android.databinding.ComponentMenuItemBinding
import com.syrino.android.databinding.ComponentNavigationButtonBinding
import com.syrino.android.databinding.ComponentPriceBinding
import com.syrino.android.databinding.ComponentProgressBarBinding
import com.syrino.android.databinding.ComponentSelectableMemberListItemBinding
import com.syrino.android.databinding.ComponentSwitchBinding
import com.syrino.android.databinding.ComponentTagBinding
import com.syrino.android.features.aboutmegenerator.data.AboutMeQuestions
import com.syrino.android.features.aboutmegenerator.screens.AboutMeSuggestionFragment
import com.syrino.android.features.automations.data.AutomationDialogTriggeredData
import com.syrino.android.features.automations.dialogs.AutomationOnScreenDialog
import com.syrino.android.features.automations.viewmodels.AutomationOnScreenViewModel
import com.syrino.android.features.feed.components.TagComponent
import com.syrino.android.features.feed.components.events.EventRSVPComponent
import com.syrino.android.features.media.progress.ProgressBarComponent
import com.syrino.android.features.peopleexplorer.components.AvatarDetailComponent
import com.syrino.android.features.peopleexplorer.components.PeopleExplorerComposite
import com.syrino.android.features.peopleexplorer.models.PeopleExplorerLoader
import com.syrino.android.features.peopleexplorer.views.fragments.PeopleExplorerListFragment
import com.syrino.android.features.profile.components.LinkEditComponent
import com.syrino.android.features.profile.components.StreakCalendarModel
import com.syrino.android.features.profile.models.YourProfileFragmentModel
import com.syrino.android.ui.adapters.GenericListAdapter
import com.syrino.android.ui.components.BadgeListComponent
import com.syrino.android.ui.components.BadgeWithCountComponent
import com.syrino.android.ui.components.BulletTextComponent
import com.syrino.android.ui.components.ChatToastComponent
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.CollapsibleContainerComponent
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.DropdownComponent
import com.syrino.android.ui.components.GifPickerItemComponent
import com.syrino.android.ui.components.ImageBoxComponent
import com.syrino.android.ui.components.ImageComponent
import com.syrino.android.ui.components.LinkComponent
import com.syrino.android.ui.components.MenuItemComponent
import com.syrino.android.ui.components.NavigationButtonComponent
import com.syrino.android.ui.components.PriceComponent
import com.syrino.android.ui.components.SelectableMemberListItemComponent
import com.syrino.android.ui.components.SwitchComponent
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.fragments.tabs.LegacyBaseTabbedChildListFragment
import com.syrino.android.ui.overlays.tips.TipWithButton
import com.syrino.android.ui.views.BadgeView
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters

/**
 * Produces a value for [target] (usually its view binding), chosen by [selector].
 */
class ComponentBinder2(val target: Any, val selector: Int) : () -> Any? {

    /**
     * The when matches the exact selector value, so the order of branches has no effect. Any value
     * outside 0 to 28, including negative ones, falls through to the switch binding.
     */
    override fun invoke(): Any? =
        when (selector) {
            // A generated binding's bind looks up the child views by ID on the given root, and
            // throws if a required view is missing. The component's layout must therefore be
            // inflated before this is called.
            28 -> ComponentSelectableMemberListItemBinding.bind((target as SelectableMemberListItemComponent).rootView)

            27 -> ComponentPriceBinding.bind((target as PriceComponent).rootView)

            26 -> ComponentNavigationButtonBinding.bind((target as NavigationButtonComponent).rootView)

            25 -> ComponentMenuItemBinding.bind((target as MenuItemComponent).rootView)

            24 -> ComponentLinkBinding.bind((target as LinkComponent).rootView)

            23 -> ComponentImageBinding.bind((target as ImageComponent).rootView)

            22 -> ComponentImageBoxBinding.bind((target as ImageBoxComponent).rootView)

            21 -> ComponentGifPickerItemBinding.bind((target as GifPickerItemComponent).rootView)

            20 -> ComponentDropdownBinding.bind((target as DropdownComponent).rootView)

            19 -> ComponentContainerBinding.bind((target as ContainerComponent).rootView)

            18 -> ComponentCollapsibleContainerBinding.bind((target as CollapsibleContainerComponent).rootView)

            17 -> ComponentCheckboxBinding.bind((target as CheckBoxComponent).rootView)

            16 -> ComponentChatToastBinding.bind((target as ChatToastComponent).rootView)

            15 -> ComponentBulletTextBinding.bind((target as BulletTextComponent).rootView)

            14 -> ComponentBadgeWithCountBinding.bind((target as BadgeWithCountComponent).rootView)

            13 -> ComponentBadgeListBinding.bind((target as BadgeListComponent).rootView)

            12 -> {
                (target as YourProfileFragmentModel).let { model ->
                    model.person?.let {
                        // The update runs only when the model already has a person, and it passes
                        // that same person back in. A null person makes this branch do nothing.
                        model.updatePerson(it)
                    }
                }
                // Unit gives this branch a value to return, because the when is the function's
                // result.
                Unit
            }

            11 -> ComponentEventRsvpBinding.bind((target as EventRSVPComponent).rootView)

            // The default data object is built on every call, even when the argument exists. The
            // result is cast back, so a value of any other type under "triggerData" throws.
            10 -> AutomationOnScreenViewModel.Factory((target as AutomationOnScreenDialog).getArgumentSafe("triggerData", AutomationDialogTriggeredData()) as AutomationDialogTriggeredData)

            // One entry per week going back in time, plus the last day of a month where a week crosses it
            9 -> (target as StreakCalendarModel).let {
                // For example, if a week runs from 29 January to 4 February, the list gets 4
                // February and then 31 January. It then moves on to the week before, so entries
                // are ordered newest first. A weekCount of zero gives an empty list.
                var weekStart = StreakCalendarModel.startOfWeek(it, it.currentDate)
                var weekEnd = StreakCalendarModel.endOfWeek(it, it.currentDate)

                arrayListOf<ZonedDateTime>()
                    .apply {
                        for (week in 0 until it.weekCount) {
                            add(weekEnd)
                            if (weekEnd.month != weekStart.month) {
                                // with keeps the time of day and zone of weekStart and changes
                                // only the date.
                                add(weekStart.with(TemporalAdjusters.lastDayOfMonth()))
                            }
                            // The end must move first, because the next line derives the start
                            // from the new end. Stepping back one week and then normalising with
                            // endOfWeek keeps every entry on a week boundary.
                            weekEnd = StreakCalendarModel.endOfWeek(it, weekEnd.minusWeeks(1L))
                            weekStart = StreakCalendarModel.startOfWeek(it, weekEnd)
                        }

                    }

            }

            8 -> ComponentLinkEditBinding.bind((target as LinkEditComponent).rootView)

            7 -> (target as PeopleExplorerListFragment).let {
                // The Network.current() fallback is evaluated eagerly, before the lookup. The
                // stored id is read as any Number and widened to Long, so both Int and Long
                // arguments work. The adapter is created in MBApplication.scope, not a scope tied
                // to this fragment. requireContext throws if the fragment is not attached.
                ComponentAdapter.create(MBApplication.scope, PeopleExplorerLoader((it.getArgumentSafe("space_id", Network.current().id) as Number).toLong()), it.requireContext())
            }

            // Returns the stored flag, falling back to false, and the cast throws if the stored
            // value is not a Boolean.
            6 -> (target as TipWithButton).getArgumentSafe("tip_arrow_facing_up", false) as Boolean

            5 -> ComponentTagBinding.bind((target as TagComponent).rootView)

            // A new empty AboutMeQuestions is built as the fallback on every call.
            4 -> (target as AboutMeSuggestionFragment).getArgumentSafe("questions", AboutMeQuestions()) as AboutMeQuestions

            3 -> (target as LegacyBaseTabbedChildListFragment).let {
                // The same fragment is passed for both constructor parameters.
                GenericListAdapter(it, it)
            }
            1 -> ComponentAvatarDetailBinding.bind((target as AvatarDetailComponent).rootView)
            2 -> (target as PeopleExplorerComposite).let {
                // A new BadgeView is built on every call, using the context of the composite's
                // root view, and wrapped in a ViewComponent.
                ViewComponent(BadgeView(it.rootView.context))

            }

            0 -> ComponentProgressBarBinding.bind((target as ProgressBarComponent).rootView)

            else -> ComponentSwitchBinding.bind((target as SwitchComponent).rootView)
        }
}
