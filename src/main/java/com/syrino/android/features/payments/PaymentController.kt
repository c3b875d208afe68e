/*
 * Opens billing pages and buys a bundle membership. Each of the three launch methods records a
 * page name on the billing service and runs its callback at once. buyBundle fails with error 402
 * when the billing service has no paid plan; otherwise it posts the plan and wallet ids to the
 * bundle's memberships endpoint, using the fragment as the request's handler.
 */
package com.syrino.android.features.payments

import androidx.fragment.app.Fragment
import app.listeners.ErrorActionConsumer
import com.google.gson.JsonObject
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.features.web3.models.json.Wallet
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.stubs.BillingService

/** Buying through the billing service; the server stores the membership once it is paid. */
object PaymentController {
    /** Opens the store's list of purchases; [onClosed] runs once it closes (the stand-in store shows none). */
    @JvmStatic
    fun launchPurchases(onClosed: MNAction) = open("purchases", onClosed)

    /**
     * For example, bundle 42 records "plans of bundle 42".
     */
    @JvmStatic
    fun launchPlanInfo(bundleId: Long, onClosed: MNAction) = open("plans of bundle $bundleId", onClosed)

    @JvmStatic
    fun launchBillingInfo(onClosed: MNAction) = open("billing", onClosed)

    private fun open(page: String, onClosed: MNAction) {
        BillingService.opened += page
        onClosed.run()
    }

    @JvmStatic
    fun buyBundle(fragment: Fragment, bundle: BundleData, planId: Long, wallet: Wallet, onSuccess: MNAction, onError: MNConsumer<in CommandError>) {
        // Returns early, so no request is sent when nothing was paid.
        if (BillingService.paidPlan == null) return onError.accept(CommandError(402, fragment.getString(R.string.payment_declined)))
        // The fragment must also be a SubscriptionHandler, or the cast throws.
        Api.call(fragment as SubscriptionHandler, "POST", "/bundles/${bundle.id}/memberships", mapOf("plan_id" to planId, "wallet_id" to wallet.id),
            JsonObject::class.java, ErrorActionConsumer(0, onSuccess), onError)
    }
}
