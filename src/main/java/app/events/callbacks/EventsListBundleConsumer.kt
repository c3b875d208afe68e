package app.events.callbacks

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.events.screens.EventsList
import java.io.Serializable

/**
 * Handles a bundle for an [EventsList]: for [kind] 0 the list is refreshed and no further refresh
 * is needed, otherwise the list is marked as needing a refresh.
 */
class EventsListBundleConsumer(val list: EventsList, val kind: Int): MNConsumer<Any>, Serializable {
    override fun acceptThrows(arg: Any) {
        when(kind) {
            // needsRefresh is cleared only after refreshList returns, so if that call throws the
            // flag keeps its old value.
            0 -> { list.refreshList(); list.needsRefresh = false }
            else -> { list.needsRefresh = true }
        }
    }
}
