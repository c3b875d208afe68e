package com.syrino.android.app.managers

object AppSession {
    class MembershipStatus {
        /** The member is moving to another bundle of the network. */
        var switchingBundles = false
    }

    val membershipStatus = MembershipStatus()
}
