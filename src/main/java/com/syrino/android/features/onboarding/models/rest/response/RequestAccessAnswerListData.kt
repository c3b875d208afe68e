/*
 * JSON shape of a list of access answers; a missing list gives an empty one, and each answer pairs
 * a question id with a string value.
 */
package com.syrino.android.features.onboarding.models.rest.response

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

/** The member's answers to a bundle's access questions. */
class RequestAccessAnswerListData(@SerializedName("answers") val answers: List<Answer> = emptyList()) : JsonData() {
    class Answer(@SerializedName("question_id") val questionId: Long = 0, @SerializedName("value") val value: String = "")
}
