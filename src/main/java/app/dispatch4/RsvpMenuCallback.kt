package app.dispatch4

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.events.screens.EventMessageAllPopup
import com.syrino.android.features.events.screens.RsvpMembersFragment

/** 13: the RSVP list's menu item picked, a message to all who answered as the list shown is written. */
class RsvpMenuCallback(private val fragment: RsvpMembersFragment, private val kind: Int) : MNConsumer<Int> {
    override fun acceptThrows(arg: Int) {
        if (kind == 13) EventMessageAllPopup.create(fragment.event.id, fragment.lists[fragment.currentList].rsvpType).show()
    }
}
