/*
 * Feeds a horizontal avatar list in a RecyclerView from an AvatarBarComponent's model. While the
 * model is busy, the adapter reports a single loading row. Otherwise it shows one avatar per
 * data-source item, plus a trailing "see more" slot when that is enabled. Binding sets up the
 * avatar view, click handling, name visibility and margins for each slot, and reads the model
 * again on every call.
 */
package app.ui.lambdas

import app.promo.ActionDispatcher
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.R
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.constants.AvatarSize
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.extensions.inflate
import com.syrino.android.extensions.setMarginsRes
import com.syrino.android.extensions.toggleVisibilityWithAction
import com.syrino.android.ui.components.AvatarBarComponent
import com.syrino.android.ui.components.recycler.LoadingViewHolder

class AvatarBarAdapter(@JvmField val component: AvatarBarComponent) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Example: busy with 10 avatars gives 1; not busy with 3 avatars and showSeeMore gives 4, and
     * the last of those is the see-more slot.
     */
    override fun getItemCount(): Int = component.model.let { m -> if (m.isBusy) 1 else m.dataSource.count + (if (m.showSeeMore) 1 else 0) } // adapter item count: 1 if busy, else avatars + optional "see more"
    /**
     * The see-more slot shares type 1 with the avatars, so onBindViewHolder tells them apart by
     * position alone.
     */
    override fun getItemViewType(position: Int): Int = if (component.model.isBusy) 0 else 1 // 0 = loading row, 1 = avatar item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = // LoadingViewHolder for type 0, AvatarBarViewHolder for type 1
        if (viewType == 0) LoadingViewHolder(parent.context) else AvatarBarViewHolder(parent.inflate(R.layout.component_avatar_bar_item))
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AvatarBarViewHolder) {
            // itemCount is recomputed from the model here, so the last-position test follows the
            // current busy and showSeeMore state.
            val isLastPosition = position == itemCount - 1
            // The see-more slot gets a blank Avatar because its position equals the data count and
            // has no item behind it; with 3 avatars, position 3 is that slot. Real items must be
            // Avatar instances or the cast throws, and each one gets the model's tracking mode
            // before it is bound.
            val avatar = if (isLastPosition && component.model.showSeeMore) Avatar() else (component.model.dataSource.getItem(position) as Avatar).also { it.updateTrackingMode = component.model.avatarIndicatorMode }
            val seeMore = isLastPosition && component.model.showSeeMore // the last item becomes "see more" when enabled
            with(holder.binding) {
                this.avatar.size = AvatarSize.SIZE_56
                this.avatar.model = avatar
                this.avatar.styleModel.presenceIndicatorBorderColor = MNColor.fromColorRes(component.model.backgroundColorRes)
                this.avatar.setOnClickListener(AvatarClickListener(seeMore, this@AvatarBarAdapter, avatar))
                this.avatar.refresh()
                seeMoreIcon.toggleVisibilityWithAction(seeMore, ActionDispatcher(this@AvatarBarAdapter, 5))
                firstNameTextview.toggleVisibilityWithAction(component.model.showFullName, AvatarNameAction(avatar, this@AvatarBarAdapter, 0))
                lastNameTextview.toggleVisibilityWithAction(component.model.showFullName, AvatarNameAction(avatar, this@AvatarBarAdapter, 1))
                // Only the last slot gets p8 as the third margin, so the row ends with wider
                // spacing; every other slot gets p2.
                root.setMarginsRes(R.dimen.p8, 0, if (isLastPosition) R.dimen.p8 else R.dimen.p2)
            }
        }
    }
}
