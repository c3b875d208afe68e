/*
 * Handles two steps of inviting speakers to a live broadcast, picked by variant. Variant 0 takes
 * the pressed button's model, marks it busy and sends invitations to the selected speakers. The
 * other variant matches the attendee list to the current speaker selection, stops any refresh
 * indicator and redraws the list.
 */
package live.broadcast

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.chat.fragments.PostRefreshAction
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.features.live.views.fragments.InviteSpeakerFragment
import com.syrino.android.ui.components.subcomponent.title.ButtonGutterModel
import app.actions4.SwitchedAction
import java.io.Serializable

public class InviteSpeakerConsumer(public final val fragment: InviteSpeakerFragment, public final val variant: Int) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(arg: Any?) {
        when (variant) {
            0 -> {
                val buttonModel = arg as ButtonGutterModel
                // The model is marked busy before the request, and the same model is handed to
                // both follow-up actions.
                buttonModel.markBusy()
                (fragment.liveBroadcastLazy.value as LiveBroadcast).inviteAttendees(fragment, fragment.selectedSpeakers.memberList, SwitchedAction(buttonModel, fragment, 16), PostRefreshAction(buttonModel, 1))
            }
            else -> {
                // Re-select attendees that are already among the selected speakers
                fragment.attendeeList.forEachIndexed { index, attendee ->
                    if (fragment.selectedSpeakers.any { it.id == attendee.attendeeId }) {
                        // Each attendee is checked by id against every selected speaker. For
                        // example, if the attendee at index 2 matches a speaker, row 2 is
                        // selected.
                        fragment.attendeeList.selectMemberAt(index)
                    }
                }
                if (fragment.selectedSpeakers.isFull()) {
                    // Once the selection is full, every row that is not selected is disabled.
                    fragment.attendeeList.disableAllUnselected()
                }
                val fragmentRecyclerComponent = fragment.recyclerComponent
                // The refresh indicator is turned off only if it is running.
                if (fragmentRecyclerComponent.isRecyclerRefreshing()) {
                    fragmentRecyclerComponent.toggleRecyclerRefreshing(false)
                }
                // Redraws all rows, and is skipped when the adapter is null.
                fragment.recyclerAdapter?.notifyDataSetChanged()
            }
        }
    }

}
