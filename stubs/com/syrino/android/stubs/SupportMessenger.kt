// Stand-in for the support chat widget (the vendor's messenger and its servers): registering a member
// always works, presenting counts the times the messenger was opened and marks every conversation read.
package com.syrino.android.stubs

object SupportMessenger {
    var timesPresented = 0
    var unreadConversationCount = 0

    fun register(email: String, onRegistered: () -> Unit) = onRegistered()

    fun present() {
        timesPresented++
        unreadConversationCount = 0
    }
}
