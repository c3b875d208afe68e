package app.menu.actions

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.webui.WebUiNavigator

/** Edits [card]'s event: 8 this occurrence only, 9 all of its occurrences. */
class ProfileEditAboutMeCallback(private val card: EventCard, private val kind: Int) : MNAction {
    override fun runThrows() {
        WebUiNavigator.inNetwork().editEvent(card, kind == 9).show()
    }
}
