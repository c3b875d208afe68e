package app.events.callbacks

import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.data.json.ListData
import com.syrino.android.features.events.screens.EventsList
import java.io.Serializable

/**
 * Receives loaded [ListData] for an [EventsList], records whether it has items and passes the
 * items on to [consumer]. For [kind] other than 0, an empty "upcoming" list also clears the new
 * events of its space and checks for live events.
 */
class EventsListDataConsumer(val list: EventsList, private val consumer: MNConsumer<Any>, val kind: Int): MNConsumer<Any>, Serializable {
    override fun acceptThrows(arg: Any) {
        when(kind){
            // Kind 0 skips the empty-upcoming check and only records hasItems.
            0 -> { list.hasItems = (arg as ListData<*>).isNotEmpty(); MNCallback.safeInvoke(consumer, arg.items) }
            else -> {
                val listData = arg as ListData<*>
                // Tested against the current bodyItemsCount, not listData, and before hasItems is
                // updated.
                if(list.lazyListType.value == "upcoming" && list.bodyItemsCount == 0) {
                    // The space is fetched again by id. The cast throws if lazySpace does not hold
                    // an OwnableSpace.
                    val space = OwnableSpace.get((list.lazySpace.value as OwnableSpace).id)
                    space.eventFeature.clearNewEvents()
                    space.eventFeature.checkForLiveEvents()
                }
                list.hasItems = listData.isNotEmpty();

                MNCallback.safeInvoke(consumer, listData.items);
            }
        }
    }
}
