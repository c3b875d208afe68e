/*
 * Packs many small lambda bodies into one function object: each instance pairs a target with an
 * integer case, and invoking it casts the target to the type that case expects and runs one
 * action. Most cases bind a generated view binding to a component's rootView and return it. The
 * rest read a fragment argument or the parent fragment, show a toast, open a conversation, or send
 * and dismiss a gift dialog. A caseId with no branch navigates back through an onboarding model's
 * strategy. Each branch casts with as, so target and caseId must agree: a mismatched or null
 * target throws instead of returning.
 */
package app.ixdetro

import com.syrino.android.app.component.floatingactionbutton.FloatingActionButtonComponent
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.component.spinner.SpinnerComponent
import com.syrino.android.app.component.viewpager.TabLayoutComponent
import com.syrino.android.app.component.viewpager.ViewPagerComponent
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.databinding.ComponentCameraControlBinding
import com.syrino.android.databinding.ComponentCameraPreviewBinding
import com.syrino.android.databinding.ComponentCommentPagerBinding
import com.syrino.android.databinding.ComponentCommentReplyBinding
import com.syrino.android.databinding.ComponentExternalOnboardingFooterBinding
import com.syrino.android.databinding.ComponentExternalOnboardingHeaderBinding
import com.syrino.android.databinding.ComponentFloatingActionButtonBinding
import com.syrino.android.databinding.ComponentSearchBarBinding
import com.syrino.android.databinding.ComponentSignedInAsBinding
import com.syrino.android.databinding.ComponentSocialSigninButtonBinding
import com.syrino.android.databinding.ComponentSpinnerBinding
import com.syrino.android.databinding.ComponentTabLayoutBinding
import com.syrino.android.databinding.ComponentTextBinding
import com.syrino.android.databinding.ComponentViewPagerBinding
import com.syrino.android.databinding.ComposeViewLayoutBinding
import com.syrino.android.databinding.TitleGutterAvatarBinding
import com.syrino.android.databinding.TitleGutterBadgeBinding
import com.syrino.android.databinding.TitleGutterButtonBinding
import com.syrino.android.databinding.TitleGutterIconBinding
import com.syrino.android.databinding.TitleGutterPersonBinding
import com.syrino.android.databinding.TitleGutterRichBinding
import com.syrino.android.databinding.TitleGutterTextBinding
import com.syrino.android.databinding.TitleGutterToggleBinding
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.camera.components.CameraControlComponent
import com.syrino.android.features.camera.components.CameraPreviewComponent
import com.syrino.android.features.chat.fragments.PairConversationDetailFragment
import com.syrino.android.features.debug.bugreporter.screens.BugReporterFragment
import com.syrino.android.features.detail.comments.components.CommentPagerComponent
import com.syrino.android.features.detail.comments.components.CommentReplyComponent
import com.syrino.android.features.feed.cards.post.course.CourseItemCard
import com.syrino.android.features.gamification.data.GamificationSummaryUpdatedData
import com.syrino.android.features.gamification.screens.GiftTransactionDialog
import com.syrino.android.features.gamification.screens.SendGiftDialog
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingFooterComponent
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderComponent
import com.syrino.android.features.onboarding.external.component.ExternalSignedInAsComponent
import com.syrino.android.features.onboarding.external.component.ExternalSocialSignInButtonComponent
import com.syrino.android.features.onboarding.external.models.BaseExternalOnboardingComposeFragmentModel
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.quiz.screens.QuizQuestionFragment
import com.syrino.android.features.reactions.components.ReactionsBarComponentWrapper
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.subcomponent.title.AvatarGutterItem
import com.syrino.android.ui.components.subcomponent.title.BadgeGutterItem
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterItem
import com.syrino.android.ui.components.subcomponent.title.IconGutterItem
import com.syrino.android.ui.components.subcomponent.title.PersonGutterItem
import com.syrino.android.ui.components.subcomponent.title.RichGutterItem
import com.syrino.android.ui.components.subcomponent.title.TextGutterItem
import com.syrino.android.ui.components.subcomponent.title.ToggleGutterItem
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.dialogs.MBDialog
import app.menu.actions.NavigationMenuAction

/** Shared lambda body: runs the case selected by [caseId] against [target]. */
class CaseDispatchFunction(val target: Any?, val caseId: Int) : () -> Any? {
    /**
     * Returns the value the chosen branch produces, or Unit for branches that only act. Both
     * properties are read-only and nothing is cached, so invoking the same instance again reruns
     * the same branch. For example, binding again yields a fresh binding object.
     */
    override fun invoke(): Any? {
        // Branches 0 to 28 all return from inside the when, so control reaches the code after it
        // only for a caseId outside that range, such as 29 or -1.
        when (caseId) {
            0 -> {
                // The generated bind method looks up the binding's child views inside rootView and
                // throws if a required view is missing, so rootView must already hold the camera
                // control layout.
                return ComponentCameraControlBinding.bind((target as CameraControlComponent).rootView)
            }
            1 -> {
                return ComponentCameraPreviewBinding.bind((target as CameraPreviewComponent).rootView)
            }
            2 -> {
                // Hands the key quiz_questions and CourseItemCard.empty() to getArgumentSafe and
                // returns that call's result as is.
                return (target as QuizFragment).getArgumentSafe("quiz_questions", CourseItemCard.empty())
            }
            3 -> {
                // Bundle.getInt already yields 0 for a missing key, so the elvis only covers a
                // fragment with no arguments bundle. A bundle without position and no bundle at
                // all both give 0.
                return (target as QuizQuestionFragment).arguments?.getInt("position") ?: 0
            }
            4 -> {
                // Cases 4 to 11 repeat the bind pattern for each title gutter item type, each with
                // its own binding class.
                return TitleGutterAvatarBinding.bind((target as AvatarGutterItem).rootView)
            }
            5 -> {
                return TitleGutterBadgeBinding.bind((target as BadgeGutterItem).rootView)
            }
            6 -> {
                return TitleGutterButtonBinding.bind((target as ButtonGutterItem).rootView)
            }
            7 -> {
                return TitleGutterIconBinding.bind((target as IconGutterItem).rootView)
            }
            8 -> {
                return TitleGutterPersonBinding.bind((target as PersonGutterItem).rootView)
            }
            9 -> {
                return TitleGutterRichBinding.bind((target as RichGutterItem).rootView)
            }
            10 -> {
                return TitleGutterTextBinding.bind((target as TextGutterItem).rootView)
            }
            11 -> {
                return TitleGutterToggleBinding.bind((target as ToggleGutterItem).rootView)
            }
            12 -> {
                // The safe cast returns null, not an exception, when the bug reporter has no
                // parent fragment or the parent is not an MBDialog.
                return (target as BugReporterFragment).parentFragment as? MBDialog
            }
            13 -> {
                // Cases 13 to 23, 25 and 26 use the same bind pattern for text, button,
                // onboarding, search, spinner, comment, tab and pager components.
                return ComponentTextBinding.bind((target as TextComponent).rootView)
            }
            14 -> {
                return ComponentFloatingActionButtonBinding.bind((target as FloatingActionButtonComponent).rootView)
            }
            15 -> {
                return ComponentExternalOnboardingFooterBinding.bind((target as ExternalOnboardingFooterComponent).rootView)
            }
            16 -> {
                return ComponentExternalOnboardingHeaderBinding.bind((target as ExternalOnboardingHeaderComponent).rootView)
            }
            17 -> {
                return ComponentSignedInAsBinding.bind((target as ExternalSignedInAsComponent).rootView)
            }
            18 -> {
                return ComponentSocialSigninButtonBinding.bind((target as ExternalSocialSignInButtonComponent).rootView)
            }
            19 -> {
                return ComponentSearchBarBinding.bind((target as SearchBarComponent).rootView)
            }
            20 -> {
                // The reactions wrapper is bound with ComposeViewLayoutBinding, so its rootView
                // must match that layout rather than one named after the reactions component.
                return ComposeViewLayoutBinding.bind((target as ReactionsBarComponentWrapper).rootView)
            }
            21 -> {
                return ComponentSpinnerBinding.bind((target as SpinnerComponent).rootView)
            }
            22 -> {
                return ComponentCommentPagerBinding.bind((target as CommentPagerComponent).rootView)
            }
            23 -> {
                return ComponentCommentReplyBinding.bind((target as CommentReplyComponent).rootView)
            }
            24 -> {
                // Shows the update's message in a custom toast, with each colour picked through
                // ifDarkLight from two MNColor values and NavigationMenuAction(16) passed as the
                // last argument. Unit is returned because the branch only has a side effect.
                ToastUtil.showCustom((target as GamificationSummaryUpdatedData).message, ifDarkLight(MNColor.grey_3, MNColor.textSecondaryColor), ifDarkLight(MNColor.white, MNColor.surfaceColor), NavigationMenuAction(16))
                return Unit
            }
            25 -> {
                return ComponentTabLayoutBinding.bind((target as TabLayoutComponent).rootView)
            }
            26 -> {
                return ComponentViewPagerBinding.bind((target as ViewPagerComponent).rootView)
            }
            27 -> {
                // Passes the sender of the dialog's transaction to launchForMember; no other part
                // of the transaction is used in this branch.
                PairConversationDetailFragment.launchForMember((target as GiftTransactionDialog).transaction.sender)
                return Unit
            }
            28 -> {
                (target as SendGiftDialog).onSend.invoke()
                // The send callback runs before dismiss, so it executes while the dialog has not
                // yet been dismissed; the branch then returns whatever dismiss returns.
                return (target as SendGiftDialog).dismiss()
            }
        }
        (target as BaseExternalOnboardingComposeFragmentModel).strategy.goBack()
        // Reached only after the fallthrough back navigation; returning Unit keeps this path
        // consistent with the other action-only branches.
        return Unit
    }
}
