// Stand-in for the wallet connection library (served only from JitPack): the session's callback and the
// states it reports.
package org.walletconnect

class Session {
    interface Callback {
        fun onStatus(status: Status)
    }

    sealed class Status {
        class Error(val throwable: Throwable) : Status()
    }
}
