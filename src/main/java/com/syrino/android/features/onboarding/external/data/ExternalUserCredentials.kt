/*
 * Holds what the user enters across the signed-out onboarding screens, as mutable fields that
 * screens set directly and reset one at a time through the clear methods. hasPassword and
 * hasExternalCredentials let later steps check what was given.
 */
package com.syrino.android.features.onboarding.external.data

import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.features.web3.models.json.Wallet

/** What the user signs in or up with; only the kind last given is kept. */
class ExternalUserCredentials {
    var email = ""
    var directJoin = true
    var password: String? = null
    var mobileUserAccessToken: String? = null
    var externalCredentials: String? = null
    var googleCredential: String? = null
    var plan = PlanData()
    /**
     * True only when the plan's id is nonzero; a plan with id 0 counts as no plan chosen.
     */
    val isBundleSelected get() = plan.id != 0L

    var selectedWallet: Wallet? = null

    fun clearSelectedWallet() {
        selectedWallet = null
    }

    fun clearEmail() {
        email = ""
    }

    fun clearPassword() {
        password = null
    }

    fun clearMobileUserAccessToken() {
        mobileUserAccessToken = null
    }

    fun clearExternalCredentials() {
        externalCredentials = null
    }

    /**
     * Null and "" both count as having no password.
     */
    fun hasPassword() = !password.isNullOrEmpty()

    /**
     * True if either credential is set; clearExternalCredentials leaves googleCredential as it is,
     * so this can stay true after that call.
     */
    fun hasExternalCredentials() = externalCredentials != null || googleCredential != null
}
