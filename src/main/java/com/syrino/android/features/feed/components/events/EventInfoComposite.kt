/*
 * Shows an event's name and RSVP value in a TextView, and builds RSVP actions that toggle the
 * member's answer through its RsvpHandler.
 */
package com.syrino.android.features.feed.components.events

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.dispatch.ViewClickDispatcher
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.events.api.RsvpResponse
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent

class EventInfoComposite(model: EventInfoModel) : BaseComponent<EventInfoComposite, EventInfoModel>(model) {
    private val rsvpHandler = RsvpHandler()

    fun rsvpHandler() = rsvpHandler

    /**
     * Taps go to ViewClickDispatcher with code 14.
     */
    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context).apply { setOnClickListener(ViewClickDispatcher(this@EventInfoComposite, 14)) }

    override fun render(view: View) {
        (view as TextView).text = view.context.getString(R.string.event_info, model.event.name, model.event.rsvp)
    }

    val event get() = model.event

    fun onPopulateView() = rerenderView()

    /**
     * Picks the opposite answer: NONE if the current rsvp equals YES's value, and YES otherwise.
     * On success the view is redrawn and then onDone runs; on error only onDone runs, so onDone
     * runs either way.
     */
    fun buildRsvpAction(onDone: MNAction): RsvpAction {
        val response = if (model.event.rsvp == RsvpResponse.YES.value) RsvpResponse.NONE else RsvpResponse.YES
        return RsvpAction(response, MNAction { rsvpHandler.handleRsvpClick(this, response, MNAction { onPopulateView(); onDone.run() }, onDone) })
    }

    class RsvpAction(val response: RsvpResponse, val action: MNAction)
}
