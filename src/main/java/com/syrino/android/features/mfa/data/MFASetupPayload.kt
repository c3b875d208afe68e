package com.syrino.android.features.mfa.data

import java.io.Serializable

/** What an authenticator app needs to be linked: the account, the secret key and its setup link. */
class MFASetupPayload(val account: String, val secret: String, val setupUri: String) : Serializable
