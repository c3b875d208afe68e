/*
 * A referral link, empty when the server leaves the field out.
 */
package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

class ReferralLinkData(@SerializedName("referral_link") val referralLink: String = "") : JsonData()
