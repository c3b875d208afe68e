// Branch's callback for a deferred app link fetch (io.branch.sdk.android), under the name R8 gave it in the
// shrunken app build; Branch itself implements it.
package io.branch.referral

interface f {
    fun onAppLinkFetchFinished(nativeAppLinkUrl: String?)
}
