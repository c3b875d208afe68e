package com.syrino.android.features.feed.models

import com.syrino.android.data.json.PostData

/** A post as a feed card. */
class PostCard(val postData: PostData)
