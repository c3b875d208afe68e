/*
 * Loads a space by the id in its arguments, then builds the whole screen in show: title, header,
 * promo card, feature tabs with their pages, and a row of menu buttons. None of the lateinit
 * fields is set until the load succeeds, so any code that reads them must run after show.
 * promoState is the Compose state shared by the promo card, joinFromPromo and joined. A join from
 * either the card or the menu button ends in joined, which marks the member and hides the join
 * button. An optional feature in the arguments is handed on once the screen is built.
 */
package com.syrino.android.features.flexspaces.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.actions4.NavigationLambda
import app.menu.actions.FlexSpaceJoinAction
import app.menu.actions.NavigationMenuAction
import app.menu.actions.ShowSpaceAboutAction
import app.menu.actions.SpaceAction
import app.promo.ErrorConsumer
import app.promo.PromoCardState
import app.promo.SwitchRunnable
import com.syrino.android.R
import com.syrino.android.features.settings.fragments.SpaceManagementFragment
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.SpaceContext
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.commands.NavigateToEvents
import com.syrino.android.app.navigation.commands.NavigateToFeed
import com.syrino.android.app.navigation.commands.NavigateToMembersDirectory
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.scope.MNSpaceScope
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.data.models.User
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.features.content.shared.PromoCard
import com.syrino.android.features.course.screens.TableOfContentsFragment
import com.syrino.android.features.content.shared.setPromoCardLoading
import com.syrino.android.features.flexspaces.adapters.FlexSpaceFeatureAdapter
import com.syrino.android.features.flexspaces.components.SpaceHeaderComponent
import com.syrino.android.features.flexspaces.components.SpaceHeaderModel
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature
import com.syrino.android.features.hashtags.fragments.HashtabFragment
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.app.component.viewpager.TabLayoutComponent
import com.syrino.android.ui.components.TabLayoutModel
import com.syrino.android.ui.dialogs.MessageDialog
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil
import ui.actions.BoundAction

/** A flex space's screen, once the space handed in is loaded: its header, its promo card, and a tab with a page for each of its features. */
class FlexSpaceFragment : MBFragment(R.string.flex_space_title) {
    /** The space that leaving this screen asks about. */
    var confirmationTarget: FlexSpace? = null

    /**
     * Built in show with a white theme, the space's features and its id.
     */
    lateinit var primarySpaceContext: SpaceContext
    lateinit var spaceHeader: SpaceHeaderComponent
    lateinit var tabLayoutComponent: TabLayoutComponent
    lateinit var adapter: FlexSpaceFeatureAdapter
    /**
     * Read by joined, which runs only after a join that show wired up, so it is set by then.
     */
    private lateinit var joinButton: View
    /**
     * Read by the PromoCard composable; joinFromPromo does nothing while it is null, has no join
     * offer, or is loading.
     */
    val promoState = mutableStateOf<PromoCardState?>(null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing loads and the screen stays empty.
        arguments?.let {
            // On success show builds the screen; on failure an error dialog appears.
            Api.call(this, "GET", OwnableSpace.apiPath(it.getLong(SPACE_ID)), null, FlexSpace::class.java, MNConsumer<FlexSpace>(::show), MNConsumer(DialogUtil::showError))
        }
    }

    private fun show(space: FlexSpace) {
        titleView.text = space.name
        primarySpaceContext = SpaceContext(SpaceContext.Theme(Color.WHITE, TitleColorStyle.DEFAULT), space.features, space.id)
        spaceHeader = SpaceHeaderComponent(SpaceHeaderModel(space.name)).also {
            // Tapping the header opens the about screen with the whole space in its arguments.
            body.addView(it.createView(body).apply { setOnClickListener { AboutFlexSpaceFragment().apply { arguments = bundleOf("space" to space) }.show() } })
        }
        body.addView(ComposeView(requireContext()).apply { setContent { PromoCard(promoState) { joinFromPromo(space) } } })
        // One tab title per feature, in the order of space.features, so tab i and page i are the
        // same feature.
        tabLayoutComponent = TabLayoutComponent(TabLayoutModel(space.features.map { it.toOwnableSpaceFeature().title }))
        body.addView(tabLayoutComponent.createView(body))
        adapter = FlexSpaceFeatureAdapter(requireContext(), space.features).also(body::addView)
        tabLayoutComponent.model.onTabSelected = adapter::showPage
        // Only done when there is at least one feature, since page 0 does not exist otherwise.
        if (space.features.isNotEmpty()) adapter.showPage(0)
        // The tap reads adapter.shown at click time; with features [FEED, EVENTS] and page 1
        // shown, it opens EVENTS.
        adapter.page.setOnClickListener { openFeature(space, space.features[adapter.shown].type) }
        // The space's menu.
        addButton(R.string.space_feature_page) { SpaceAction(0, space).run() }
        addButton(R.string.members_title) { NavigateToMembersDirectory(space.id, NavigationMenuAction(8)).navigate() }
        // Hidden when the member already belongs to the space; a successful join runs joined and
        // shows a success toast.
        joinButton = addButton(R.string.join) { FlexSpaceJoinAction("FlexSpace", space.id, MNAction { joined(space); ToastUtil.showSuccess(R.string.joined_space) }, 0).run() }.apply { isVisible = !space.isMember }
        // Offered only when the current user's blacklisted posts map holds this space's id at the
        // moment show runs.
        if (User.current().data.blacklistedPostsMap.containsKey(space.id)) addButton(R.string.space_unmute_posts) {
            FlexSpaceJoinAction(User.current(), space.id, MNAction { ToastUtil.showSuccess(MNString.fromStringRes(R.string.post_unmute_type_success, space.name)) }, 1).run()
        }
        addButton(R.string.space_go_live) { SpaceAction(1, space).run() }
        addButton(R.string.search) { ChatFragmentAction(11).run() }
        addButton(R.string.hashtags_title) { HashtabFragment().apply { arguments = bundleOf("space" to space) }.show() }
        addButton(R.string.space_settings) { SpaceAction(2, space).run() }
        addButton(R.string.settings_notifications_title) { NavigationMenuAction(3).run() }
        addButton(R.string.space_notifications_title) { SpaceManagementFragment().also { it.space = space }.show() }
        // Runs the promo SwitchRunnable with promoState and the current user's scope in this
        // space.
        SwitchRunnable(promoState, MNSpaceScope(User.current(), space), 0)()
        (requireArguments().getSerializable(FEATURE) as OwnableSpaceFeature?)?.let { SwitchRunnable(this, it, 9)() }
    }

    /**
     * The when covers every constant of OwnableSpaceFeature, so adding a constant stops
     * compilation until it gets a branch here.
     */
    private fun openFeature(space: FlexSpace, feature: OwnableSpaceFeature) = when (feature) {
        OwnableSpaceFeature.FEED -> NavigateToFeed(space.id, NavigationMenuAction(5)).navigate()
        OwnableSpaceFeature.EVENTS -> NavigateToEvents(space.id, NavigationMenuAction(6)).navigate()
        OwnableSpaceFeature.SPACE_PAGE -> ShowSpaceAboutAction(false, space.id, NavigationLambda(8), MNConsumer<CommandError>(DialogUtil::showError))()
        OwnableSpaceFeature.COURSE -> TableOfContentsFragment.create(space).show()
    }

    private fun joinFromPromo(space: FlexSpace) {
        // Stops unless a card is shown that offers to join and is not already loading, so repeated
        // taps send only one request.
        val card = promoState.value?.takeIf { it.data?.join == true && !it.loading } ?: return
        // The card is marked loading before the call; ErrorConsumer gets promoState and the card
        // it came from.
        setPromoCardLoading(promoState, card.data, true)
        NetworkPresenter.joinFlexSpace(this, space.id, MNConsumer { joined(space) }, ErrorConsumer(promoState, card, 0))
    }

    /** The member now belongs to [space]: neither its card nor its menu offers to join. */
    private fun joined(space: FlexSpace) {
        // Marks membership on the local user first, then hides the menu button and updates the
        // card.
        User.current().toggleFlexSpaceMember(space.id, true)
        joinButton.isVisible = false
        BoundAction(MNSpaceScope(User.current(), space), promoState, 6).run()
    }

    /**
     * Shows the exit dialog; a null space still builds the message, with null passed as the name
     * argument.
     */
    fun launchExitConfirmation(space: FlexSpace?) = MessageDialog.create(
        MNString.fromStringRes(R.string.flex_space_exit_title),
        MNString.fromStringRes(R.string.flex_space_exit_message, space?.name),
    ).show()

    companion object {
        private const val SPACE_ID = "space_id"
        private const val FEATURE = "feature"

        // feature may be null; show reads it back.
        fun create(spaceId: Long, feature: OwnableSpaceFeature?) = FlexSpaceFragment().apply { arguments = bundleOf(SPACE_ID to spaceId, FEATURE to feature) }
    }
}
