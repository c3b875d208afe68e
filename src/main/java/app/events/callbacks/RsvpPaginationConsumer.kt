package app.events.callbacks

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.constants.PaginationDirection
import com.syrino.android.features.events.screens.RsvpMembersList
import com.syrino.android.ui.components.LinkModel
import pagination.PaginationCallback
import timber.log.Timber
import java.io.Serializable

/**
 * Pages the [list] to the previous ([kind] 0) or next instance, showing a busy spinner on [model]
 * while it loads.
 */
class RsvpPaginationConsumer(
    val model: LinkModel, private val list: RsvpMembersList, val kind: Int):
    MNConsumer<Any>, Serializable {
        /**
         * arg is ignored. Both directions follow the same order: alignment, then busy mark, then
         * paginate.
         */
        override fun acceptThrows(arg: Any) {
            when(kind) {
                // model is marked busy before paginate starts, so it is already busy if the
                // callback runs immediately.
                0 -> {  Timber.d("Paginate to Previous Instance Index...");  model.setSpinnerAlignmentStyle(0); model.markBusy(); list.paginate(PaginationDirection.PREVIOUS, PaginationCallback(model, 2)) }
                else -> {Timber.d("Paginate to Next Instance Index..."); model.setSpinnerAlignmentStyle(2); model.markBusy(); list.paginate(PaginationDirection.NEXT, PaginationCallback(model, 1)) }
            }
        }
}
