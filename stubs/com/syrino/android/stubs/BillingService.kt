// Stand-in for the app store's billing service: nothing is paid unless a test's own call sets a plan.
package com.syrino.android.stubs

object BillingService {
    var paidPlan: String? = null

    /** The store's pages opened, in order (the stand-in shows none and closes them at once). */
    val opened = mutableListOf<String>()
}
