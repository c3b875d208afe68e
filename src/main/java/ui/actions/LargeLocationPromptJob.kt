/*
 * Runs as a suspending block in a coroutine scope: it removes the answered location prompt card
 * from the feed and only then runs the given action.
 */
package ui.actions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.feed.cards.prompt.profile.location.LargeLocationPromptCard
import com.syrino.android.features.feed.models.Feed
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Takes the answered location prompt [card] off the feed, then runs [action]. */
class LargeLocationPromptJob(private val card: LargeLocationPromptCard, private val action: MNAction, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Removal comes first, so the action runs against a feed that no longer holds the card.
        Feed.removeCard(card)
        action.run()
    }
}
