package com.syrino.android.features.feed.cards.prompt.profile.location

import com.syrino.android.features.feed.models.FeedCard

/** The feed card asking the member for their location. */
class LargeLocationPromptCard(override val id: Long) : FeedCard
