package com.syrino.android.data.json

import java.io.Serializable

/** Base of the JSON data classes parsed with Gson; a subclass says when it carries nothing. */
open class JsonData : Serializable {
    open fun isEmpty(): Boolean = false
}
