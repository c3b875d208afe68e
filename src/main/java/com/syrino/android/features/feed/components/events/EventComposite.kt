/*
 * An event card drawn as a single TextView listing the attendees' full names and the occurrence
 * number. Callers set attendeeAvatars and currentInstanceIndex, then call onPopulateView to
 * redraw.
 */
package com.syrino.android.features.feed.components.events

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.data.models.generic.SimpleIndexablePageableModel
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** An event's card: who comes, and which occurrence it is. */
class EventComposite : BaseComponent<EventComposite, BaseComponentModel>(BaseComponentModel()) {
    var attendeeAvatars = SimpleIndexablePageableModel(emptyList<Avatar>())
    /**
     * Zero-based; render shows it plus one, so index 2 shows as 3.
     */
    var currentInstanceIndex = 0

    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context)

    /**
     * Names are joined with commas, and an empty avatar list gives an empty string.
     */
    override fun render(view: View) {
        (view as TextView).text = view.context.getString(R.string.event_attendees,
            attendeeAvatars.items.joinToString { it.person.fullName }, currentInstanceIndex + 1)
    }

    fun onPopulateView() = rerenderView()
}
