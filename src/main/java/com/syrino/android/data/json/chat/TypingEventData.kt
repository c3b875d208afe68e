/*
 * The name of the user who is typing, empty when the field is absent.
 */
package com.syrino.android.data.json.chat

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

class TypingEventData(@SerializedName("user_name") val userName: String = "") : JsonData()
