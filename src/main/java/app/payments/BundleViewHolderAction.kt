package app.payments

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.carousel.adapters.DiscoveryCardAdapter
import com.syrino.android.ui.utils.AnimationHelper

/** Kind 2: the bundle's card is left unchosen; kind 3: it shows as chosen. */
class BundleViewHolderAction(private val holder: DiscoveryCardAdapter.BundleViewHolder, private val kind: Int) : MNAction {
    override fun runThrows() = AnimationHelper.applySunkEdge(holder.itemView, kind == 3)
}
