package com.syrino.android.app.models.spaces.api

import com.google.gson.annotations.SerializedName

class Space(@SerializedName("id") val id: Long = 0) {
    companion object {
        var selected: Space? = null
    }
}
