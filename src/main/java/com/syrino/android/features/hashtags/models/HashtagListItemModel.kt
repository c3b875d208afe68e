/*
 * A hashtag row's text, without its '#', and the handler for taps; the handler can be replaced
 * later.
 */
package com.syrino.android.features.hashtags.models

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class HashtagListItemModel(val hashtagText: String, var onHashtagListItemClickedHandler: MNConsumer<String>? = null) : BaseComponentModel()
