// Stand-in for the app store's billing service: nothing is paid unless a test's own call sets a plan.
package com.syrino.android.stubs

object BillingService {
    /** The plan the user paid for, or null while unpaid. */
    var paidPlan: String? = null
}
