/*
 * Model for prompt components; it holds only the feed host passed in.
 */
package com.syrino.android.features.feed.cards.prompt

import com.syrino.android.features.feed.shared.FeedHost
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class PromptModel(val feedHost: FeedHost) : BaseComponentModel()
