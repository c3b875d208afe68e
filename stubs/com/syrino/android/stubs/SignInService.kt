// Stand-in for the sign-in service (the account signed in on this device). It holds the seeded
// member's account until sign-out; the app then signs in to the API server with it. Single sign-on
// at any address signs the seeded member in; the second factor of a sign-in is always confirmed.
package com.syrino.android.stubs

object SignInService {
    const val SEEDED_ACCOUNT = "ann@syrino.test"

    var account: String? = SEEDED_ACCOUNT

    fun signOut() {
        account = null
    }

    fun confirmSecondFactor(token: String?) = token != null

    fun authorizeSso(url: String) = url.takeIf { it.isNotBlank() }?.let {
        account = SEEDED_ACCOUNT
        "sso:$SEEDED_ACCOUNT"
    }
}
