/*
 * Gson and Serializable model of a course: a name and a list of sections whose element type the
 * caller chooses.
 */
package com.syrino.android.app.models.spaces.features.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Course<T>(@SerializedName("name") val name: String = "", @SerializedName("sections") val sections: List<T> = emptyList()) : Serializable {
    companion object {
        @JvmField
        val EMPTY = Course<Any>()
    }
}
