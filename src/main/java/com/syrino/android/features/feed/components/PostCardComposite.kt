package com.syrino.android.features.feed.components

import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.ui.components.todo.base.PlainComponent

/** A post's card in a feed. */
class PostCardComposite(val postCard: PostCard) : PlainComponent()
