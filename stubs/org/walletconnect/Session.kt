// Stand-in for the wallet connection library (served only from JitPack): the session's callback, the
// states it reports, and the app's details it shows the wallet.
package org.walletconnect

class Session {
    interface Callback {
        fun onStatus(status: Status)
    }

    /** The app as the wallet shows it, in the order the app gives its details. */
    class PeerMeta(val description: String?, val url: String?, val icon: String?, val name: String?)

    sealed class Status {
        class Error(val throwable: Throwable) : Status()
    }
}
