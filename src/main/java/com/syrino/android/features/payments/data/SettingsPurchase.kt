package com.syrino.android.features.payments.data

import com.google.gson.annotations.SerializedName

/** A bundle the member bought. */
class SettingsPurchase(@SerializedName("bundle_id") val bundleId: Long = 0)
