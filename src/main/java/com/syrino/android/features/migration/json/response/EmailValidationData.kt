package com.syrino.android.features.migration.json.response

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/** The server's answer to a verification email request: where it was sent. */
data class EmailValidationData(@SerializedName("sent_to") val sentTo: String = "") : JsonData()
