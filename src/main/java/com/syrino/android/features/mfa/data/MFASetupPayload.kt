/*
 * Serializable holder of an account name, a secret and a setup URI for two-factor setup.
 */
package com.syrino.android.features.mfa.data

import java.io.Serializable

class MFASetupPayload(val account: String, val secret: String, val setupUri: String) : Serializable
