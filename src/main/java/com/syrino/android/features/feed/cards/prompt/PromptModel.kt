package com.syrino.android.features.feed.cards.prompt

import com.syrino.android.features.feed.shared.FeedHost
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A prompt card in the feed [feedHost]. */
class PromptModel(val feedHost: FeedHost) : BaseComponentModel()
