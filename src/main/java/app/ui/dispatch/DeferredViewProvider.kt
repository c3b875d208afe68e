/*
 * Builds one of thirty deferred values for a single receiver, where the integer index chooses
 * which computation runs and the receiver must be of the type that branch casts to. Most branches
 * bind a generated view-binding class to a component's rootView. Others read a fragment or dialog
 * argument with a fallback, run an action, dismiss a dialog, wrap a draft's dirty flag in a state
 * flow, or clear a pending flag. Receiver and index are fixed at construction and nothing is
 * cached, so each call repeats its work, and a receiver of the wrong type or a null one makes the
 * cast throw.
 */
package app.ui.dispatch

import app.promo.PromoRunnable

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.features.api.Course
import com.syrino.android.databinding.ComponentAttributionBinding
import com.syrino.android.databinding.ComponentBundleCardBinding
import com.syrino.android.databinding.ComponentInternalLinkAttachmentBinding
import com.syrino.android.databinding.ComponentInternalLinkSmallAttachmentBinding
import com.syrino.android.databinding.ComponentItemPreviewCardBinding
import com.syrino.android.databinding.ComponentMemberListItemBinding
import com.syrino.android.databinding.ComponentMiniEventCardBinding
import com.syrino.android.databinding.ComponentPlanLinkAttachmentBinding
import com.syrino.android.databinding.ComponentPlanLinkSmallAttachmentBinding
import com.syrino.android.databinding.ComponentPollLinkAttachmentBinding
import com.syrino.android.databinding.ComponentPollLinkSmallAttachmentBinding
import com.syrino.android.databinding.ComponentProductListItemBinding
import com.syrino.android.databinding.ComponentProductListItemPriceBinding
import com.syrino.android.databinding.ComponentPromoCardBinding
import com.syrino.android.databinding.ComponentSpaceLinkAttachmentBinding
import com.syrino.android.databinding.ComponentSpaceLinkSmallAttachmentBinding
import com.syrino.android.databinding.ComponentStackedAvatarBinding
import com.syrino.android.databinding.ComponentTableOfContentItemBinding
import com.syrino.android.databinding.ComponentVideoAttachmentBinding
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.about.screens.FullTableOfContentsPopup
import com.syrino.android.features.content.shared.AttributionComponent
import com.syrino.android.features.content.shared.ItemPreviewCardComponent
import com.syrino.android.features.content.shared.LegacyPromoCardComponent
import com.syrino.android.features.content.shared.MemberListComponent
import com.syrino.android.features.content.shared.MiniEventCardComponent
import com.syrino.android.features.content.shared.ProductListItemComponent
import com.syrino.android.features.content.shared.ProductListItemPriceComponent
import com.syrino.android.features.content.shared.StackedAvatarComponent
import com.syrino.android.features.content.shared.data.BaseDraft
import com.syrino.android.features.course.components.TableOfContentItemComponent
import com.syrino.android.features.course.components.TableOfContentsDriver
import com.syrino.android.features.media.attachments.link.internal.InternalLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.internal.InternalLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.plan.PlanLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.plan.PlanLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.poll.PollLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.poll.PollLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.link.space.SpaceLinkAttachmentDefaultComponent
import com.syrino.android.features.media.attachments.link.space.SpaceLinkAttachmentSmallComponent
import com.syrino.android.features.media.attachments.video.VideoAttachmentComponent
import com.syrino.android.features.payments.components.BundleCardComponent
import com.syrino.android.features.payments.screens.ExpiredSubscriptionPopup
import com.syrino.android.features.welcomechecklist.views.dialogs.WelcomeChecklistCompleteDialog
import com.syrino.android.features.welcomechecklist.views.fragments.WelcomeChecklistCompleteFragment
import com.syrino.android.presenters.utils.RxUtil
import com.syrino.android.ui.compose.components.textfield.TextFieldModel
import com.syrino.android.ui.dialogs.compose.BaseSmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScopeImpl

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Shared `() -> Any?` body for several components; [index] selects the branch run against [receiver].
 */
class DeferredViewProvider(val receiver: Any?, val index: Int) : () -> Any? {
    /**
     * The when is an expression, so its value becomes the result and the return type is inferred
     * as Any?. Indices 0 through 28 have their own branches; any other value, negatives included,
     * reaches the else branch.
     */
    override fun invoke() = when (index) {
        0 -> {
            // View Binding's bind attaches the generated binding to the component's existing
            // rootView rather than inflating a new layout, so the component must already hold its
            // view. Because nothing is stored here, every invocation produces a fresh binding
            // object.
            ComponentInternalLinkAttachmentBinding.bind((receiver as InternalLinkAttachmentDefaultComponent).rootView)
        }
        1 -> {
            ComponentInternalLinkSmallAttachmentBinding.bind((receiver as InternalLinkAttachmentSmallComponent).rootView)
        }
        // Unlike most branches, this one returns the current contents of the model's input field
        // instead of a binding.
        2 -> (receiver as TextFieldModel).inputText.text
        3 -> {
            ComponentPlanLinkAttachmentBinding.bind((receiver as PlanLinkAttachmentDefaultComponent).rootView)
        }
        4 -> {
            ComponentPlanLinkSmallAttachmentBinding.bind((receiver as PlanLinkAttachmentSmallComponent).rootView)
        }
        5 -> {
            (receiver as WelcomeChecklistCompleteDialog).getArgumentSafe<MNAction>("dismiss", RxUtil.getEmptyAction())
        }
        6 -> {
            ComponentPollLinkAttachmentBinding.bind((receiver as PollLinkAttachmentDefaultComponent).rootView)
        }
        7 -> {
            ComponentPollLinkSmallAttachmentBinding.bind((receiver as PollLinkAttachmentSmallComponent).rootView)
        }
        8 -> {
            (receiver as WelcomeChecklistCompleteFragment).getArgumentSafe<MNAction>("dismiss", RxUtil.getEmptyAction())
        }
        9 -> ComponentAttributionBinding.bind((receiver as AttributionComponent).rootView)
        10 -> ComponentItemPreviewCardBinding.bind((receiver as ItemPreviewCardComponent).rootView)
        11 -> {
            (receiver as PromoRunnable).run()
        }
        12 -> ComponentPromoCardBinding.bind((receiver as LegacyPromoCardComponent).rootView)
        13 -> ComponentMemberListItemBinding.bind((receiver as MemberListComponent).rootView)
        14 -> ComponentMiniEventCardBinding.bind((receiver as MiniEventCardComponent).rootView)
        15 -> ComponentProductListItemBinding.bind((receiver as ProductListItemComponent).rootView)
        16 -> ComponentProductListItemPriceBinding.bind((receiver as ProductListItemPriceComponent).rootView)
        17 -> ComponentStackedAvatarBinding.bind((receiver as StackedAvatarComponent).rootView)
        18 -> {
            ComponentSpaceLinkAttachmentBinding.bind((receiver as SpaceLinkAttachmentDefaultComponent).rootView)
        }
        19 -> {
            ComponentSpaceLinkSmallAttachmentBinding.bind((receiver as SpaceLinkAttachmentSmallComponent).rootView)
        }
        20 -> ComponentBundleCardBinding.bind((receiver as BundleCardComponent).rootView)
        21 -> {
            // The cast is stored in a local because the branch needs the dialog twice: its
            // onAction callback runs first, then the dialog is dismissed. Reordering would dismiss
            // the dialog before the action sees it open.
            val dialog: BaseSmallDialog = receiver as BaseSmallDialog
            dialog.onAction.invoke()
            dialog.dismiss()
        }
        22 -> {
            (receiver as SmallDialogScopeImpl).dialog.dismiss()
        }
        23 -> {
            // Each call wraps the draft's current isDirty value in a new MutableStateFlow; later
            // changes to the draft do not reach a flow created earlier. For example, two calls
            // made before and after the draft changes return two separate flows with different
            // starting values.
            MutableStateFlow((receiver as BaseDraft).isDirty)
        }
        24 -> ComponentVideoAttachmentBinding.bind((receiver as VideoAttachmentComponent).rootView)
        // Branches 25 and 26 read the "space" argument and fall back to FlexSpace.EMPTY, and
        // branch 27 reads "course" with Course.EMPTY as its fallback, so callers receive a value
        // of the expected type instead of null.
        25 -> (receiver as ExpiredSubscriptionPopup).getArgumentSafe<FlexSpace>("space", FlexSpace.EMPTY)
        26 -> (receiver as AboutFlexSpaceFragment).getArgumentSafe<FlexSpace>("space", FlexSpace.EMPTY)
        27 -> {
            (receiver as FullTableOfContentsPopup).getArgumentSafe<Course<*>>("course", Course.EMPTY)
        }
        28 -> {
            ComponentTableOfContentItemBinding.bind((receiver as TableOfContentItemComponent).rootView)
        }
        else -> {
            (receiver as TableOfContentsDriver).isPending = false
            // An assignment is not an expression in Kotlin, so the explicit Unit gives this branch
            // a value for the enclosing when expression.
            Unit
        }
    }
}
