/*
 * Names the conversation that was removed; 0 when the field is absent.
 */
package com.syrino.android.data.json.chat

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

class ChatRemovedData(@SerializedName("conversation_id") val conversationId: Long = 0) : JsonData()
