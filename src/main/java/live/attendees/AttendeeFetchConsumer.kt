/*
 * Applies one page of attendee fetch results to a shared LiveSelectableAttendees and reports the
 * outcome to callback. On success it converts each item into a selectable model and appends it,
 * and on failure it rewinds the page counter.
 */
package live.attendees

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.live.components.LiveSelectableAttendeeModel
import com.syrino.android.features.live.data.LiveAttendeeData
import com.syrino.android.features.live.models.LiveSelectableAttendees
import timber.log.Timber
import java.io.Serializable

/**
 * Handles one page of a member fetch: kind 0 receives the fetched attendees, any other kind the fetch error.
 */
class AttendeeFetchConsumer(
    @JvmField val attendees: LiveSelectableAttendees,
    @JvmField val callback: MNConsumer<Any>,
    @JvmField val kind: Int
) : MNConsumer<Any>, Serializable
{
    override fun acceptThrows(arg: Any) {
        when (kind) {
            0 -> {
                val items = arg as List<*>
                Timber.d("Fetched ${items.size} Members...")
                // An empty page marks the list as exhausted, while any non-empty page allows
                // another fetch.
                attendees.hasNext = items.isNotEmpty()
                attendees.startMembers.addAll(items.map { LiveSelectableAttendeeModel.create(it as LiveAttendeeData) })
                // The callback gets the item count on success and the CommandError on failure.
                MNCallback.safeInvoke(callback, items.size)
            }
            else -> {
                val error = arg as CommandError
                Timber.e("Could not perform members fetch: ${error.message}")
                // Step back so the failed page is requested again
                attendees.page--
                MNCallback.safeInvoke(callback, error)
            }
        }
    }
}
