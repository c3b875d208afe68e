/*
 * Shows a discovery's member names as text rows, keeps the discovery it was built for, and sends
 * row clicks through a dispatcher made for this adapter.
 */
package com.syrino.android.features.carousel.adapters

import app.ui.dispatch.ViewClickDispatcher
import com.syrino.android.features.carousel.data.BaseDiscovery
import com.syrino.android.ui.views.recycler.TextRowsAdapter

class DiscoveryMembersAdapter(val discovery: BaseDiscovery, names: List<String>) : TextRowsAdapter(names.toMutableList()) {
    init {
        rowClickListener = ViewClickDispatcher(this, 27)
    }
}
