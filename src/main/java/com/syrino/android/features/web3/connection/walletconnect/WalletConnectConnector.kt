/*
 * Acts as a WalletConnect session callback: an error status shows a connection-failed toast and
 * other statuses are ignored. createProviderPrefix returns the "wc:" URI scheme prefix.
 */
package com.syrino.android.features.web3.connection.walletconnect

import com.syrino.android.R
import com.syrino.android.features.web3.connection.BaseWalletConnector
import com.syrino.android.models.utils.ToastUtil
import org.walletconnect.Session

/** Connects a wallet over WalletConnect. */
class WalletConnectConnector(action: String, walletAddress: String) : BaseWalletConnector(action, walletAddress), Session.Callback {
    override fun onStatus(status: Session.Status) {
        if (status is Session.Status.Error) ToastUtil.showError(R.string.wallet_connection_failed)
    }

    fun createProviderPrefix() = "wc:"
}
