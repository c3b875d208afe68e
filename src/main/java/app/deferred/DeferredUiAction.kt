/*
 * Runs one of thirty deferred UI branches, chosen by the integer action, against a single untyped
 * target that each branch casts to the type it expects. Most branches make one call: clearing a
 * busy flag, advancing an onboarding strategy, rerendering a tab or running a wrapped callback.
 * Branch 11 is the large one. It builds the feed filter and sort checkboxes into the fragment's
 * two host components and wires each set into a CheckboxGroup. Only then does it refresh views and
 * close the loading dialog. Because casts happen per branch, pairing an action with a target of
 * another type fails only when the action runs.
 */
package app.deferred

import androidx.fragment.app.DialogFragment
import app.coursework.actions.SafeCallback
import app.dispatch3.UrlHandlerCallback
import app.dispatch4.RsvpMenuCallback
import app.search.ui.DeferredTask
import app.settings.GifAutoplayToggleAction
import app.signup.SignUpSuccessAction
import app.text.TextFactory
import com.syrino.android.R
import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.component.HorizontalAlignment
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.bottom.LegacyMainFragment
import com.syrino.android.app.navigation.bottom.MainFragment
import com.syrino.android.data.models.User
import com.syrino.android.databinding.ViewImageDialogBinding
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.chat.fragments.ChatCallback
import com.syrino.android.features.chat.fragments.ConversationMemberFragment
import com.syrino.android.features.content.shared.ComposerBarModel
import com.syrino.android.features.drawer.pages.SwitcherPageFragment
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.events.screens.RsvpMembersFragment
import com.syrino.android.features.events.screens.RsvpMembersList
import com.syrino.android.features.feed.screens.FeedFilterToggleHandler
import com.syrino.android.features.feed.screens.FeedQueryFragment
import com.syrino.android.features.feed.screens.PostCommentAdapter
import com.syrino.android.features.feed.screens.PostRefreshAction
import com.syrino.android.features.invite.screens.LevelDetailFragment
import com.syrino.android.features.live.components.LiveBroadcastMediaSetupComposite
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.features.onboarding.external.screens.ExternalNonpaidPlanBuyFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalPlanSelectionFragment
import com.syrino.android.features.onboarding.external.screens.ExternalSSOAuthDialog
import com.syrino.android.features.onboarding.external.screens.ExternalSSOFinishAccountCreationFragmentModel
import com.syrino.android.features.onboarding.external.screens.ExternalShareLocationFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.signin.ExternalSignInFragmentModel
import com.syrino.android.features.onboarding.external.screens.authentication.social.BaseExternalSocialAuthFragmentModel
import com.syrino.android.features.onboarding.external.screens.forgotpassword.ExternalAlertPasswordSentFragmentModel
import com.syrino.android.features.search.viewmodel.SearchFragmentModel
import com.syrino.android.features.settings.adapters.SettingsPurchaseListItemAdapter.BodyAdapter.BodyViewHolder
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.components.CheckboxGroup
import com.syrino.android.ui.components.DividerComponent
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.dialogs.DialogDismissAction
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import timber.log.Timber

/**
 * Collection of deferred UI actions; [action] selects the behaviour and [target] is the object it acts on.
 */
class DeferredUiAction(
    @JvmField val target: Any,
    @JvmField val action: Int
) : MNAction, Serializable {
    @Throws(Exception::class)
    override fun runThrows() {
        // Only branch 28 assigns this. It stays null unless the RSVP container's current child is
        // an RsvpMembersList, and then the menu falls back to RsvpResponse.YES.
        var listFragment: RsvpMembersList? = null
        when (action) {
            0 -> {
                (target as ExternalNonpaidPlanBuyFragmentModel).beginStrategy(
                    ExternalOnboardingStrategy.MEMBERSHIP_STATUS
                )
            }
            1 -> {
                (target as ExternalPlanSelectionFragment).toggleBodyTouchIntercept(true)
            }
            2 -> {
                ExternalSSOAuthDialog.handleActionResult(target as ExternalSSOAuthDialog)
            }
            3 -> {
                // The button is released from its busy state before the strategy moves forward, so
                // the button is idle again when the next screen starts.
                val model = target as ExternalSSOFinishAccountCreationFragmentModel
                model.buttonModel.markBusy(false)
                model.strategy.goForward()
            }
            4 -> {
                Timber.d("Updated User Location. Continuing Onboarding.")
                (target as ExternalShareLocationFragmentModel).goForward()
            }
            5 -> {
                (target as ExternalSignInFragmentModel).buttonModel.markIdle()
            }
            6 -> {
                Timber.d("Sign Up Success!")
                (target as SignUpSuccessAction).run()
            }
            7 -> {
                (target as BaseExternalSocialAuthFragmentModel).isInProgress = false
            }
            8 -> {
                val model = (target as ConversationMemberFragment).avatarBarComponent.model
                model.toggleGone(false)
            }
            9 -> {
                // Branches 9 and 10 differ only in the callback type the target is cast to before
                // safeInvoke.
                MNCallback.safeInvoke(target as SafeCallback)
            }
            10 -> {
                MNCallback.safeInvoke(target as ChatCallback)
            }
            11 -> {
                val feedQueryFragment = target as FeedQueryFragment
                // The earlier `as` smart-casts target to FeedQueryFragment, so target and
                // feedQueryFragment are the same object. Both filters and sorts must be present.
                // If either is missing, the else path builds no UI, closes the loading dialog and
                // shows a generic error.
                if (feedQueryFragment
                        .getSpace()
                        .feedFeature.hasFeedFilters() &&
                    target.getSpace().feedFeature.hasFeedSorts()
                ) {
                    // Synchronization runs before any checkbox is built, so hasFilter and isSort
                    // below read the query as synchronized with the space.
                    feedQueryFragment.getFeedQuery().synchronize(feedQueryFragment.getSpace())
                    val isNetwork = target.getSpace() is Network

                    // Create the filters modules
                    run {
                        val inflatableComponent = feedQueryFragment.filtersHost
                        // Only network spaces get the centered filters heading and the 20dp
                        // spacer. For other spaces, the section starts directly with the
                        // show-content heading.
                        if (isNetwork) {
                            val model = TextFactory.createTextModel(R.style.MNtext_H6)
                            model.setColor(ifDarkLight(MNColor.grey_4, MNColor.textTertiaryColor))
                            model.setHorizontalAnchor(HorizontalAlignment.CENTER)
                            model.setText(MNString.fromStringRes(R.string.filters))
                            inflatableComponent.addChild(TextComponent(model))
                            inflatableComponent.addChild(DividerComponent.spaceDivider20dp())
                        }
                        // Filter checkboxes are collected in creation order, the same order they
                        // are added to the host, so the group's indices match what is displayed.
                        val filterComponents = ArrayList<BaseComponent<CheckBoxComponent, CheckBoxModel>>()
                        run {
                            val model = TextFactory.createTextModel(R.style.MNText_Body1_Semibold)
                            model.setColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))
                            model.setText(MNString.fromStringRes(R.string.show_content))
                            val component: BaseComponent<TextComponent, TextModel> =
                                TextComponent(model)
                            component.withBottomMarginRes(R.dimen.spacing_10)
                            inflatableComponent.addChild(component)
                            inflatableComponent.addChild(DividerComponent.spaceDivider10dp())
                        }
                        run {
                            // One CHECK-style checkbox is built per filter. It is pre-checked when
                            // the current query already has that filter id, and it carries the
                            // filter object as its data tag.
                            feedQueryFragment.getSpace().feedFeature.feedFilters.forEach { filter ->
                                CheckBoxComponent(CheckBoxModel())
                                    .also { component ->
                                        component.model.setText(filter.name)
                                            .toggleChecked(feedQueryFragment.getFeedQuery().hasFilter(filter.id))
                                            .setDataTag(filter)
                                            .setStyle(CheckBoxModel.Style.CHECK)
                                        // Network spaces use the NETWORK colour style. Other
                                        // spaces pass themselves as theme context and use the
                                        // SPACE style.
                                        if (feedQueryFragment.getSpace() is Network) {
                                            component.model.setColorStyle(CheckBoxModel.ColorStyle.NETWORK)
                                        } else {
                                            component.model.setThemeContext(feedQueryFragment.getSpace())
                                                .setColorStyle(CheckBoxModel.ColorStyle.SPACE)
                                        }
                                        // Each checkbox goes into the group list and into the
                                        // filters host in the same step, keeping both sequences
                                        // aligned.
                                        filterComponents.add(component)
                                        inflatableComponent.addChild(component)
                                    }
                            }
                        }
                        val checkboxGroup = CheckboxGroup(filterComponents)
                        // Filters use selection mode 1 with handler variant 2. Sorts below use
                        // mode 0 with variant 0. Both handlers hold the fragment.
                        checkboxGroup.setSelectionMode(1)
                        checkboxGroup.setToggleHandler(FeedFilterToggleHandler(feedQueryFragment, 2))
                        // The filter group is kept on the fragment, and the sort group is stored
                        // beside it in sortsGroup.
                        feedQueryFragment.filtersGroup = checkboxGroup
                    }

                    // Create the sorts module
                    run {
                        val model = TextFactory.createTextModel(R.style.MNText_Body1_Semibold)
                        model.setColor(ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor))
                        model.setText(MNString.fromStringRes(R.string.sort_content))
                        val component: BaseComponent<TextComponent, TextModel> =
                            TextComponent(model)
                        component.withBottomMarginRes(R.dimen.spacing_10)
                        val inflatableComponent = feedQueryFragment.sortsHost
                        inflatableComponent.addChild(component)
                        inflatableComponent.addChild(DividerComponent.spaceDivider10dp())
                        val sortComponents = ArrayList<BaseComponent<CheckBoxComponent, CheckBoxModel>>()
                        // This defaults to the first sort when no sort matches the query, and the
                        // last match wins if several do. Example: for sorts A, B, C with the query
                        // on B, the index becomes 1.
                        var currentSortIndex = 0
                        run {
                            // Sort checkboxes are RADIO-style and are not checked one by one. The
                            // single current selection is applied after the loop through
                            // toggleIndex.
                            feedQueryFragment.getSpace().feedFeature.feedSorts
                                .forEachIndexed { i, sort ->
                                    CheckBoxComponent(CheckBoxModel())
                                        .also { component ->
                                            component.model.setText(sort.name)
                                                .setDataTag(sort)
                                                .setStyle(CheckBoxModel.Style.RADIO)
                                            // Same colour rule as for the filter checkboxes.
                                            if (feedQueryFragment.getSpace() is Network) {
                                                component.model.setColorStyle(CheckBoxModel.ColorStyle.NETWORK)
                                            } else {
                                                component.model.setThemeContext(feedQueryFragment.getSpace())
                                                    .setColorStyle(CheckBoxModel.ColorStyle.SPACE)
                                            }
                                            inflatableComponent.addChild(component)
                                            sortComponents.add(component)
                                            if (feedQueryFragment.getFeedQuery()
                                                    .isSort(sort.id)
                                            ) {
                                                currentSortIndex = i
                                            }
                                        }
                                }
                        }
                        val sortsCheckboxGroup = CheckboxGroup(sortComponents)
                        sortsCheckboxGroup.setSelectionMode(0)
                        // toggleIndex runs before setToggleHandler, so the handler is attached
                        // only after the initial selection has been made.
                        sortsCheckboxGroup.toggleIndex(currentSortIndex).setToggleHandler(FeedFilterToggleHandler(feedQueryFragment, 0))
                        feedQueryFragment.sortsGroup = sortsCheckboxGroup
                    }
                    // Views refresh and the loading dialog closes only after both groups are built
                    // and stored on the fragment.
                    target.refreshViews()
                    LoadingDialog.close()
                } else {
                    Timber.d("Filter and/or sort came back empty from the server")
                    LoadingDialog.close()
                    DialogUtil.showError(R.string.common_error)
                }
            }
            12 -> {
                // The target is another DeferredUiAction, so its own action number decides the
                // work that follows this log line.
                Timber.d("Space Refreshed")
                (target as DeferredUiAction).run()
            }
            13 -> {
                (target as ComposerBarModel).markIdle()
            }
            14 -> {
                Timber.d("Comment Deleted")
                (target as PostCommentAdapter).notifyDataSetChanged()
            }
            15 -> {
                (target as PostRefreshAction).run()
            }
            16 -> {
                (target as DialogDismissAction).run()
            }
            17 -> {
                // This branch only hides the spinner in the image dialog binding and leaves the
                // rest of the dialog unchanged.
                val binding = target as ViewImageDialogBinding
                binding.spinner.gone()
            }
            18 -> {
                FragmentNavigator.showDialog(target as DialogFragment)
            }
            19 -> {
                val searchModel = target as SearchFragmentModel
                // The search model is pointed at the current network's id as read at run time.
                searchModel.setSpaceId(Network.current().id)
            }
            20 -> {
                (target as LegacyMainFragment).getProfileTab().rerenderView()
            }
            21 -> {
                (target as MainFragment).viewModel.profileTab.rerenderView()
            }
            22 -> {
                (target as SwitcherPageFragment).isBusy = false
            }
            23 -> {
                val holder = target as BodyViewHolder
                holder.component.model.markIdle()
            }
            24 -> {
                // Opens the user's greeting popup URL, passing two false flags and
                // UrlHandlerCallback variant 5 straight to UrlUtil.handleUrl.
                UrlUtil.handleUrl(
                    (target as User).greetingPopupUrl,
                    false,
                    false,
                    UrlHandlerCallback(5)
                )
            }
            25 -> {
                // This branch does not act on the password-sent model itself. It posts a
                // DeferredTask, variant 18, wrapping the model to the UI thread.
                AppUtil.runOnUiThread(
                    DeferredTask((target as ExternalAlertPasswordSentFragmentModel), 18)
                )
            }
            26 -> {
                // Sends a share event that carries the level's space id converted to a string and
                // the current network's id.
                LegacyAnalytics.sendSharedEvent(
                    "shared from level details",
                    "create",
                    "space",
                    (target as LevelDetailFragment).getSpaceId()
                        .toString(),
                    "referral link",
                    Network.current().id
                )
            }
            27 -> {
                (target as GifAutoplayToggleAction).invoke()
                // The log line is written only if invoke returns without throwing.
                Timber.d("Successfully updated user Gif Autoplay toggle.")
            }
            28 -> {
                val targetContainer = target as RsvpMembersFragment
                val currentChildFragment = targetContainer.getCurrentChildFragment()
                // Any other child type leaves listFragment null, so the menu opens with
                // RsvpResponse.YES and RsvpMenuCallback variant 13.
                if (currentChildFragment is RsvpMembersList) {
                    listFragment = currentChildFragment
                }
                DialogUtil.showRsvpMembersListMoreMenu(
                    targetContainer.event,
                    listFragment?.rsvpType ?: RsvpResponse.YES,
                    RsvpMenuCallback(targetContainer, 13)
                )
            }
            else -> {
                // Any action not matched above, including negative values, treats the target as a
                // live broadcast composite.
                val composite = target as LiveBroadcastMediaSetupComposite
                val model = composite.statusTextComponent.model
                model.setText(MNString.fromStringRes(R.string.live_screen_share_restart_broadcast))
                // The status text model is given the restart-broadcast string and then marked
                // dirty.
                model.markDirty()
                // The header's right component is taken from rightComponentLazy.value.
                val value = composite.rightComponentLazy.value
                composite.headerComponent.setRightComponent(value)
            }
        }
    }
}
