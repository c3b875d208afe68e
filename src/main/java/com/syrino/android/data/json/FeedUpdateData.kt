/*
 * Names the space whose feed changed; the id is 0 when the field is absent.
 */
package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

class FeedUpdateData(@SerializedName("space_id") val spaceId: Long = 0) : JsonData()
