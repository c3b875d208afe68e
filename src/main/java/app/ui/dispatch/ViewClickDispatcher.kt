/*
 * Handles clicks for many kinds of views through one listener class: the index fixed at
 * construction chooses which reaction runs against the untyped receiver. Most branches cast the
 * receiver to a model-bearing component and signal an event on it, while others run actions, open
 * deep links, dismiss a dialog or start a file download. The receiver must match the type its
 * index casts to, otherwise the click throws.
 */
package app.ui.dispatch

import android.view.View
import android.view.accessibility.AccessibilityEvent

import app.actions.RunnableAction
import app.dispatch.SwitchAction
import app.menu.actions.MenuAction
import app.promo.PromoAction
import app.ui.effects.EffectRunnable
import app.ui.lambdas.AvatarBarAdapter

import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.app.component.button.toggle.ToggleableButtonComponent
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.data.json.AssetData
import com.syrino.android.features.carousel.adapters.DiscoveryMembersAdapter
import com.syrino.android.features.carousel.data.BaseDiscovery
import com.syrino.android.features.carousel.views.DiscoveryBottomView
import com.syrino.android.features.content.shared.LegacyPresenceBarComponent
import com.syrino.android.features.content.shared.MemberListComponent
import com.syrino.android.features.course.components.TableOfContentItemComponent
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.features.feed.components.CourseProgressCardComponent
import com.syrino.android.features.feed.components.events.EventInfoComposite
import com.syrino.android.features.media.AssetHandler
import com.syrino.android.features.media.video.screens.VideoDialog
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.GifPickerItemComponent
import com.syrino.android.ui.components.MenuItemComponent
import com.syrino.android.ui.components.ProgressButtonComponent
import com.syrino.android.ui.components.SwitchComponent
import com.syrino.android.ui.components.UnimplementedComponent
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.subcomponent.title.ToggleGutterItem

import timber.log.Timber

import androidx.emoji2.emojipicker.EmojiViewHolder

/**
 * Shared click listener for several views; [index] selects the branch run against [receiver].
 */
class ViewClickDispatcher(val receiver: Any?, val index: Int) : View.OnClickListener {
    /**
     * Indices 0 through 28 are handled explicitly, and any other index falls to the
     * DiscoveryBottomView branch. The clicked view is not passed on by the branches.
     */
    override fun onClick(view: View) { when (index) {
        // Eight indices share one body, so their receivers must all be RunnableAction instances.
        0, 1, 2, 3, 4, 5, 8, 9 -> (receiver as RunnableAction).run()
        6 -> { (receiver as LegacyPresenceBarComponent.PresenceBarAdapter)
            .let { it.owner.clickConsumer?.accept(it.owner) }
        }
        7 -> {
            (receiver as MemberListComponent)
                .run { if (!model.isExpanded) expand() }
        }
        10 -> {
            (receiver as EffectRunnable).run()
        }
        11 -> { (receiver as TableOfContentItemComponent)
            .itemModel.signalExpandItemClickListener()
        }
        12 -> { (receiver as CourseProgressCardComponent)
            .run { if (isAccordionOpen) closeAccordion(false) else openAccordion(false) }
        }
        13 -> (receiver as VideoDialog).dismiss()
        14 -> { (receiver as EventInfoComposite)
            .let { it.rsvpHandler().handleRsvpClick(it, RsvpResponse.NONE, SwitchAction(it, 6), MenuAction(5)) }
        }
        15 -> AssetHandler.downloadFileInBackground(receiver as AssetData)
        16 -> (receiver as AvatarBarAdapter).component.model.signalSeeMoreClick()
        17 -> (receiver as CheckBoxComponent).checkBoxModel.signalTooltipClick()
        18 -> { (receiver as GifPickerItemComponent)
            .run { if (model.isGifLoaded) model.signalClick() }
        }
        19 -> (receiver as MenuItemComponent).menuItemModel.signalRightItemClickListener()
        20 -> MNDebouncer()
            .lockableAction(PromoAction(receiver as ProgressButtonComponent, 9))
            .run()
        21 -> (receiver as SwitchComponent).model.signalTitleClick()
        22 -> { (receiver as UnimplementedComponent)
            .run { Timber.d("Dismissing Component"); model.gone(); model.markDirty(); model.signalDismissClick() }
        }
        23 -> (receiver as RecyclerComponent).model.signalOnFloatingBadgeClick()
        24 -> (receiver as ToggleableButtonComponent).buttonModel.signalToggle()
        25 -> { (receiver as EmojiViewHolder)
            .run { view.sendAccessibilityEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT); b.invoke(this, emojiViewItem) }
        }
        26 -> (receiver as ToggleGutterItem).model.signalToggle()
        // Branches 27 and 28 both open the discovery's moreLink, reached through the adapter in
        // one case and directly in the other.
        27 -> DeepLinkManager.handleLink((receiver as DiscoveryMembersAdapter).discovery.moreLink)
        28 -> { Timber.d("More Clicked")
            DeepLinkManager.handleLink((receiver as BaseDiscovery).moreLink)
        }
        else -> { (receiver as DiscoveryBottomView)
            .run { clickListener?.onClick(contentView) }
        }
    } }
}
