// Stand-in for the app store's billing: nothing is paid unless a test's own call sets a plan.
package com.syrino.android.stubs

object BillingService {
    var paidPlan: String? = null
}
