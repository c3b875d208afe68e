// Stand-in for the member's crypto wallet app: it holds no private key, so it signs a message for an
// address with a hash of both, as the wallet hands back a signature.
package com.syrino.android.stubs

import java.security.MessageDigest

object WalletService {
    fun personalSign(address: String, message: String): String =
        "0x" + MessageDigest.getInstance("SHA-256").digest("$address:$message".toByteArray()).joinToString("") { "%02x".format(it) }
}
