package com.syrino.android.features.feed.cards.post

import com.syrino.android.ui.components.todo.base.PlainComponent

/** A story in the feed. */
class StoryComponent : PlainComponent()
