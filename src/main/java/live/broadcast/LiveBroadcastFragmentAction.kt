package live.broadcast

import com.syrino.android.features.live.views.fragments.LiveBroadcastFragment
import java.io.Serializable

/** Kind 5: a round of loading messages is over; once the meeting is joined the loading ends. */
class LiveBroadcastFragmentAction(val fragment: LiveBroadcastFragment, val kind: Int) : RoundCompleteCallback, Serializable {
    override fun runThrows() {
        if (fragment.meetingId != null) fragment.loadingComponent.model.finish()
    }
}
