package com.syrino.android.features.events.screens

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.gson.reflect.TypeToken
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData
import com.syrino.android.data.models.Event
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil

/** The network's events of one status, such as the upcoming ones. */
class EventsFragment : MBFragment(R.string.events_title) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        Api.call(this, "GET", "/networks/${args.getLong(NETWORK_ID)}/events?status=${args.getString(STATUS)}", null,
            object : TypeToken<ListData<Event>>() {}.type, MNConsumer<ListData<Event>> { page -> page.items.forEach { addText(it.name) } },
            MNConsumer(DialogUtil::showError))
    }

    companion object {
        const val UPCOMING = "upcoming"
        private const val NETWORK_ID = "network_id"
        private const val STATUS = "status"

        fun create(network: Network, status: String) = EventsFragment().apply { arguments = bundleOf(NETWORK_ID to network.id, STATUS to status) }
    }
}
