/*
 * One membership status as parsed from JSON. Every field has a default, so the no-argument
 * construction used for a missing status gives id 0, false gates and an empty bundle.
 */
package com.syrino.android.features.onboarding.internal.models.rest.response

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.finance.BundleThinData

/** Where the member stands in joining a bundle; empty when no joining was started. */
class InternalMembershipStatusData(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("plan_id") val planId: Long = 0,
    @SerializedName("profile_questions_gate_required") val profileQuestionsGateRequired: Boolean = false,
    @SerializedName("approval_gate_required") val approvalGateRequired: Boolean = false,
    @SerializedName("profile_questions_answered") val profileQuestionsAnswered: Boolean = false,
    @SerializedName("invite_request") val inviteRequest: InviteRequest = InviteRequest(),
    @SerializedName("bundle") val bundle: BundleThinData = BundleThinData(),
) {
    /**
     * A status with id 0 counts as empty, which is what the default-built one has.
     */
    val isEmpty get() = id == 0L

    /**
     * The status stays null unless the reply sets it.
     */
    class InviteRequest(@SerializedName("status") val status: String? = null)
}
