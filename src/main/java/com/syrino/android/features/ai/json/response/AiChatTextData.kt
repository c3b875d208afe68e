/*
 * Gson model for a "text" field, defaulting to an empty string.
 */
package com.syrino.android.features.ai.json.response

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

class AiChatTextData(@SerializedName("text") val text: String = "") : JsonData()
