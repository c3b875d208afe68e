/*
 * Deletes an event on the server. On success it finds the event's card among the feed cards and
 * runs a BoundAction of kind 26 around an action that shows a toast and calls the card's
 * onDeleted.
 */
package app.events

import com.google.gson.JsonObject
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.PostData
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.utils.DialogUtil
import ui.actions.BoundAction

/** Deletes event [eventId] on the server; its card leaves the feed and the list that shows it. */
class DeleteEventAction(private val eventId: Long) : MNAction {
    /**
     * A failure only shows the error dialog and touches no card.
     */
    override fun runThrows() = Api.call(null, "DELETE", "/events/$eventId", null, JsonObject::class.java, MNConsumer<JsonObject> {
        // When no EventCard in Feed.cards has this event id, a new EventCard built from an empty
        // PostData is used instead.
        val card = Feed.cards.values.filterIsInstance<EventCard>().firstOrNull { it.event.id == eventId } ?: EventCard(PostData())
        // onDeleted is called only when it is set.
        BoundAction(card, MNAction { ToastUtil.showDefault(R.string.event_deleted); card.onDeleted?.run() }, 26).run()
    }, MNConsumer(DialogUtil::showError))
}
