package com.syrino.android.features.hashtags.models

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A hashtag in a list, without its "#"; a tap hands the tag to [onHashtagListItemClickedHandler]. */
class HashtagListItemModel(val hashtagText: String, var onHashtagListItemClickedHandler: MNConsumer<String>? = null) : BaseComponentModel()
