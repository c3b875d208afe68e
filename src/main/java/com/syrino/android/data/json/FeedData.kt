package com.syrino.android.data.json

import com.google.gson.annotations.SerializedName

/** An item of a feed: the post it shows. */
class FeedData(@SerializedName("post") val post: PostData = PostData()) : JsonData()
