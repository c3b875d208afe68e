/*
 * A feed entry that wraps one post, an empty PostData by default.
 */
package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

class FeedData(@SerializedName("post") val post: PostData = PostData()) : JsonData()
