// Stand-in for the support chat widget (the vendor's messenger and its servers): registering a member
// always works, and presenting counts the times the messenger was opened.
package com.syrino.android.stubs

object SupportMessenger {
    var timesPresented = 0

    fun register(email: String, onRegistered: () -> Unit) = onRegistered()

    fun present() {
        timesPresented++
    }
}
