/*
 * Gson model that carries only a plan's id, which is 0 when the JSON has none.
 */
package com.syrino.android.data.json.finance

import com.google.gson.annotations.SerializedName
import com.syrino.android.data.json.JsonData

class PlanData(@SerializedName("id") val id: Long = 0) : JsonData()
