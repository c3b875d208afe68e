/*
 * Packs many small actions into one function object: caseId, fixed at construction, picks a
 * branch, and that branch casts target to the one type it expects and acts on it. Most branches
 * bind a generated view binding to a component's rootView or wrap a prompt view's binding root in
 * a ProgressButtonViewPopulator. The rest run an action, show a toast, read search text, update
 * the current user or change space-selection state. invoke returns whatever the branch produces,
 * or Unit for side-effect branches. Every branch casts target, so a null target or one of the
 * wrong type throws instead of acting.
 */
package app.bindings

import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.webui.JSToastData
import com.syrino.android.data.models.Tag
import com.syrino.android.data.models.User
import com.syrino.android.databinding.ComponentCollectionLinkAttachmentBinding
import com.syrino.android.databinding.ComponentEventLinkAttachmentBinding
import com.syrino.android.databinding.ComponentEventLinkSmallAttachmentBinding
import com.syrino.android.databinding.ComponentExternalLinkAttachmentBinding
import com.syrino.android.databinding.ComponentExternalLinkSmallAttachmentBinding
import com.syrino.android.databinding.ComponentFileAttachmentBinding
import com.syrino.android.databinding.ComponentImageAttachmentBinding
import com.syrino.android.databinding.ComponentInternalOnboardingFooterBinding
import com.syrino.android.databinding.ComponentInternalOnboardingHeaderBinding
import com.syrino.android.databinding.ComponentMembershipStatusAtAGlanceBinding
import com.syrino.android.databinding.ComponentMembershipStatusStepBinding
import com.syrino.android.databinding.ComponentPostChecklistBinding
import com.syrino.android.databinding.ComponentSpaceListItemBinding
import com.syrino.android.databinding.ComponentSuggestionChecklistBinding
import com.syrino.android.databinding.ComponentWelcomeDetailBinding
import com.syrino.android.databinding.ComponentWelcomeProgressBinding
import com.syrino.android.features.content.posts.global.components.SpaceSelectionModel
import com.syrino.android.features.content.posts.global.fragments.GlobalCreationFragment
import com.syrino.android.features.content.posts.global.fragments.GlobalCreationFragmentModel
import com.syrino.android.features.content.posts.moving.components.SpaceListItemComponent
import com.syrino.android.features.feed.cards.prompt.profile.base.large.LargeIndividualPromptCard
import com.syrino.android.features.feed.cards.prompt.profile.base.large.complete.LargeCompletePromptView
import com.syrino.android.features.feed.cards.prompt.profile.base.large.transition.LargeTransitionPromptView
import com.syrino.android.features.feed.cards.prompt.profile.base.small.complete.SmallCompletePromptView
import com.syrino.android.features.live.context.LiveBroadcastActivity
import com.syrino.android.features.media.attachments.file.FileAttachmentComponent
import com.syrino.android.features.media.attachments.image.ImageAttachmentComponent
import com.syrino.android.features.media.attachments.link.collection.CollectionLinkAttachmentComponent
import com.syrino.android.features.media.attachments.link.event.EventLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.event.EventLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.external.ExternalLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.external.ExternalLinkAttachmentSmallComponent
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingFooterComponent
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingHeaderComponent
import com.syrino.android.features.onboarding.internal.component.MembershipStatusAtAGlanceComponent
import com.syrino.android.features.onboarding.internal.screens.user.membershipstatus.components.InternalMembershipStatusStepComponent
import com.syrino.android.features.welcomechecklist.components.WelcomeDetailComponent
import com.syrino.android.features.welcomechecklist.components.WelcomeProgressComponent
import com.syrino.android.features.welcomechecklist.components.checklistitem.PostChecklistComponent
import com.syrino.android.features.welcomechecklist.components.checklistitem.SuggestionChecklistComponent
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.populators.ProgressButtonViewPopulator

import app.actions4.SwitchedAction

import app.events.callbacks.DispatchAction

import app.events.runnables.ActionRunnable

import live.broadcast.ChangeCallback

/**
 * target is typed Any? so one class can carry any receiver. Only whoever builds the instance keeps
 * caseId and target type matched, for example caseId 6 needs a JSToastData.
 */
class DispatchLambda(private val target: Any?, private val caseId: Int) : () -> Any? {
    /**
     * Callers get Any? back and must know which type their caseId yields: a binding for the bind
     * cases, a ProgressButtonViewPopulator for 4, 9 and 17, the field text for 7, and Unit
     * otherwise.
     */
    override fun invoke(): Any? {
        // Cases 0 to 27 are matched explicitly. Any other value, including a negative one, falls
        // to the SuggestionChecklistComponent branch at the end.
        return when (caseId) {
            // run makes the component the receiver, so rootView below is the component's own root
            // view. Cases 1, 2, 5, 8, 12, 18 to 22, 24 to 27 and the else branch follow the same
            // pattern with their own binding class.
            0 -> (target as InternalOnboardingFooterComponent).run {
                ComponentInternalOnboardingFooterBinding.bind(rootView)
            }

            1 -> (target as InternalOnboardingHeaderComponent).run {
                ComponentInternalOnboardingHeaderBinding.bind(rootView)
            }

            2 -> (target as MembershipStatusAtAGlanceComponent).run {
                ComponentMembershipStatusAtAGlanceBinding.bind(rootView)
            }

            3 -> {
                // On the current user, trackUsedIntercom is called before commitChanges. The
                // commit gets target as its SubscriptionHandler, plus a DispatchAction and a
                // ChangeCallback built from fixed case numbers.
                User.current().apply {
                    trackUsedIntercom()
                    commitChanges((target as SubscriptionHandler), DispatchAction(27), ChangeCallback(15))
                }
                // apply returns the User, so this explicit Unit keeps case 3 from handing the user
                // object back to the caller.
                Unit
            }

            // Case 4 wraps the root of the nested builderCompleteImageView binding and case 17 the
            // small view's counterpart, while case 9 wraps the root of the whole transition view
            // binding.
            4 -> (target as LargeCompletePromptView).binding.builderCompleteImageView.run {
                ProgressButtonViewPopulator(root)
            }

            5 -> (target as FileAttachmentComponent).run {
                ComponentFileAttachmentBinding.bind(rootView)
            }

            6 -> {
                // The toast payload itself is the target; its message and type go straight to
                // ToastUtil.showStyle.
                val data = target as JSToastData
                ToastUtil.showStyle(data.message, data.type)
                Unit
            }

            // Returns the search field's current text instead of performing an action.
            7 -> (target as SpaceSelectionModel).searchModel.textFieldState.text

            8 -> (target as ImageAttachmentComponent).run {
                ComponentImageAttachmentBinding.bind(rootView)
            }

            9 -> (target as LargeTransitionPromptView).binding.run {
                ProgressButtonViewPopulator(root)
            }

            // Cases 10, 16 and 23 just run the target. Cases 16 and 23 are identical, and both
            // expect a SwitchedAction.
            10 -> {
                (target as ActionRunnable).run()
                Unit
            }

            11 -> {
                (target as LargeIndividualPromptCard).clearTransitionState()
                Unit
            }

            12 -> (target as CollectionLinkAttachmentComponent).run {
                ComponentCollectionLinkAttachmentBinding.bind(rootView)
            }

            13 -> {
                val fragment = target as GlobalCreationFragment
                // While a space is already being selected, the trigger goes to
                // FragmentNavigator.handleBackPressed and the flag is left unchanged; otherwise
                // selection is turned on. This branch never sets the flag to false.
                if (fragment.viewModel.selectingSpace) {
                    FragmentNavigator.handleBackPressed()
                } else {
                    fragment.viewModel.selectingSpace = true
                }
                Unit
            }

            // Unlike case 13, case 14 sets selectingSpace on the model directly with no check. It
            // never routes to back handling, even when selection is already on.
            14 -> {
                (target as GlobalCreationFragmentModel).selectingSpace = true
                Unit
            }

            15 -> {
                (target as Tag).run {
                    // The tag's id is looked up as an OwnableSpace, and the caster broadcast
                    // screen is started for that space.
                    LiveBroadcastActivity.startForCaster(OwnableSpace.get(id))
                }
                Unit
            }

            16 -> {
                (target as SwitchedAction).run()
                Unit
            }

            17 -> (target as SmallCompletePromptView).binding.smallBuilderCompleteImageView.run {
                ProgressButtonViewPopulator(root)
            }

            18 -> (target as EventLinkAttachmentDefaultComponent).run {
                ComponentEventLinkAttachmentBinding.bind(rootView)
            }

            19 -> (target as EventLinkAttachmentSmallComponent).run {
                ComponentEventLinkSmallAttachmentBinding.bind(rootView)
            }

            20 -> (target as InternalMembershipStatusStepComponent).run {
                ComponentMembershipStatusStepBinding.bind(rootView)
            }

            21 -> (target as WelcomeDetailComponent).run {
                ComponentWelcomeDetailBinding.bind(rootView)
            }

            22 -> (target as WelcomeProgressComponent).run {
                ComponentWelcomeProgressBinding.bind(rootView)
            }

            23 -> {
                (target as SwitchedAction).run()
                Unit
            }

            24 -> (target as SpaceListItemComponent).run {
                ComponentSpaceListItemBinding.bind(rootView)
            }

            25 -> (target as ExternalLinkAttachmentDefaultComponent).run {
                ComponentExternalLinkAttachmentBinding.bind(rootView)
            }

            26 -> (target as ExternalLinkAttachmentSmallComponent).run {
                ComponentExternalLinkSmallAttachmentBinding.bind(rootView)
            }

            27 -> (target as PostChecklistComponent).run {
                ComponentPostChecklistBinding.bind(rootView)
            }

            else -> (target as SuggestionChecklistComponent).run {
                ComponentSuggestionChecklistBinding.bind(rootView)
            }
        }
    }
}
