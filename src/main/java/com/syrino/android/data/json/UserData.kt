package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/** A sign-in's answer: the new session's token and its account. */
class UserData(
    @SerializedName("token") val newUserToken: String? = null,
    @SerializedName("user_id") val userId: Long = 0,
    @SerializedName("mfa_required") val mfaRequired: Boolean = false,
    @SerializedName("mfa_totp_setup") val mfaTotpSetup: String? = null,
) : JsonData()
