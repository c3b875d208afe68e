/*
 * Gson model for a feed feature; parentId reads parent_id and defaults to 0.
 */
package com.syrino.android.app.models.spaces.features.api

import com.google.gson.annotations.SerializedName

class Feed(@SerializedName("parent_id") val parentId: Long = 0)
