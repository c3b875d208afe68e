/*
 * A bundle with its plans, how joining it is gated, and its profile questions; the class is open
 * so other classes can extend it. Every list defaults to empty and every flag to false.
 */
package com.syrino.android.data.json.finance

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

open class BundleThinData(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("archived_at") val archivedAt: String = "",
    @SerializedName("avatar_urls") val avatarUrls: List<String> = emptyList(),
    @SerializedName("plans") val plans: List<Plan> = emptyList(),
    @SerializedName("gate_type") val gateType: GateType? = null,
    @SerializedName("all_questions_required") val allQuestionsRequired: Boolean = false,
    @SerializedName("all_questions_optional") val allQuestionsOptional: Boolean = false,
    @SerializedName("profile_questions") val profileQuestions: List<ProfileQuestion> = emptyList(),
) : JsonData() {
    /**
     * gateType is null when the JSON has no gate_type or a value that matches neither constant.
     */
    enum class GateType {
        @SerializedName("approval_only") APPROVAL_ONLY,
        @SerializedName("questions_with_approval") QUESTIONS_WITH_APPROVAL,
    }

    /**
     * answered is var so it can change after parsing; required and id are fixed.
     */
    class ProfileQuestion(
        @SerializedName("required") val required: Boolean = false,
        @SerializedName("answered") var answered: Boolean = false,
        @SerializedName("id") val id: Long = 0,
    ) : JsonData()
}
