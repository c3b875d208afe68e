package com.syrino.android.features.content.polls.models.json.body

import com.google.gson.annotations.SerializedName

/** The choice a member voted for. */
class ChoiceBodyData(@SerializedName("choice") val choice: String)
