/*
 * Starts buying a bundle plan from a discovery card, with untyped arguments cast to their real
 * types when it runs.
 */
package app.actions

import app.payments.BundleViewHolderAction
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.carousel.adapters.DiscoveryCardAdapter

/** Kind 16: starts buying plan [extra] of bundle [arg] from card [target]. */
class MultiArgCallback(private val target: Any, private val arg: Any?, private val kind: Int, private val extra: Any?) : MNAction {
    override fun runThrows() {
        // kind is never checked here, so every kind takes this path, and wrong argument types
        // throw ClassCastException.
        val holder = target as DiscoveryCardAdapter.BundleViewHolder
        // The BundleViewHolderAction of kind 3 shows the card as chosen when it runs.
        holder.startPurchase(arg as BundleData, extra as PlanData, BundleViewHolderAction(holder, 3))
    }
}
