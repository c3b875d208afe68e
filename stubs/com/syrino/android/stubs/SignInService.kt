// Stand-in for the sign-in service (the account signed in on this device). It holds the seeded
// member's account until sign-out; the app then signs in to the API server with it.
package com.syrino.android.stubs

object SignInService {
    const val SEEDED_ACCOUNT = "ann@syrino.test"

    var account: String? = SEEDED_ACCOUNT

    fun signOut() {
        account = null
    }
}
