package com.syrino.android.features.feed.models

import com.syrino.android.data.json.PostData

class PostCard(val postData: PostData)
