/*
 * Event search result titled by the model's name, with clicks handled under id 27. It takes its
 * lifecycle from the context of its root view, so that context must be a LifecycleOwner or the
 * cast throws. onClick fetches the event by id on the IO dispatcher, blocking that worker thread
 * until blockingGet returns. It then shows the event's name and rsvp in a message dialog on the
 * caller's dispatcher.
 */
package com.syrino.android.features.search.components

import androidx.lifecycle.LifecycleOwner
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.Api
import com.syrino.android.data.models.Event
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.dialogs.MessageDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchResultEventPageComponent(model: Model) : SearchResultComponent<SearchResultEventPageComponent, SearchResultEventPageComponent.Model>(model, 27),
    LifecycleOwner {
    class Model(val eventId: Long, val name: String) : BaseComponentModel()

    override val title get() = model.name
    override val lifecycle get() = (rootView.context as LifecycleOwner).lifecycle

    suspend fun onClick() {
        val event = withContext(Dispatchers.IO) { Api.request<Event>("GET", "/events/${model.eventId}", null, Event::class.java).blockingGet() }
        MessageDialog.create(MNString.fromString(event.name), MNString.fromString(event.rsvp)).show()
    }
}
