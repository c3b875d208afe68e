/*
 * Groups the parts of a bundle card: a model holding the bundle name, a component rendering that
 * name in a TextView, and a view holder that starts a purchase. startPurchase stores the plan,
 * refreshes the model from the bundle, styles the card, then opens the plan info for the bundle.
 */
package com.syrino.android.features.carousel.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.utils.AnimationHelper

/** The cards of the discovery carousel. */
class DiscoveryCardAdapter {
    /**
     * Model whose only state is the bundle name shown on the card.
     */
    class BundleCardModel : BaseComponentModel() {
        var name = ""

        fun populateFromBundle(bundle: BundleData) {
            name = bundle.name
        }

        /**
         * Calls the no-argument markDirty whatever force is.
         */
        fun markDirty(force: Boolean) = markDirty()
    }

    class BundleCardComponent(model: BundleCardModel) : BaseComponent<BundleCardComponent, BundleCardModel>(model) {
        /**
         * A bare TextView, not attached to parent; render fills in its text.
         */
        override fun onCreateView(parent: ViewGroup): View = TextView(parent.context)

        /**
         * The cast relies on onCreateView having built a TextView.
         */
        override fun render(view: View) {
            (view as TextView).text = model.name
        }
    }

    /** A bundle's card. */
    class BundleViewHolder(val component: BundleCardComponent, parent: ViewGroup) : RecyclerView.ViewHolder(component.createView(parent)) {
        fun startPurchase(bundle: BundleData, plan: PlanData, onClosed: MNAction) {
            // The plan goes into ExternalOnboarding's shared credentials, state visible beyond
            // this holder.
            ExternalOnboarding.userCredentials.plan = plan
            // The name is copied before markDirty so the refreshed model already carries the new
            // bundle.
            component.model.populateFromBundle(bundle)
            component.model.markDirty()
            AnimationHelper.applySunkEdge(itemView, false)
            // Opens plan info for this bundle's id; onClosed is passed on to PaymentController.
            PaymentController.launchPlanInfo(bundle.id, onClosed)
        }
    }
}
