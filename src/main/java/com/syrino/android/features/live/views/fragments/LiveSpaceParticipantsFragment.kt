/*
 * A base fragment that puts a header and a search bar at the top of the body. Subclasses such as
 * InviteSpeakerFragment call super first and add their own views below.
 */
package com.syrino.android.features.live.views.fragments

import android.os.Bundle
import android.view.View
import com.syrino.android.R
import com.syrino.android.app.component.searchbar.SearchBarComponent
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.ui.components.headers.HeaderComponent
import com.syrino.android.ui.fragments.MBFragment

open class LiveSpaceParticipantsFragment(titleRes: Int = R.string.live_participants_title) : MBFragment(titleRes) {
    val headerComponent = HeaderComponent()
    val searchBarComponent = SearchBarComponent()
    val searchBar get() = searchBarComponent
    var liveSpace = LiveSpace()

    class ParticipantsModel(val liveSpace: LiveSpace)

    /**
     * Builds a new wrapper on each call, holding whatever liveSpace is set at that moment.
     */
    fun participantsModel() = ParticipantsModel(liveSpace)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        body.addView(headerComponent.createView(body))
        // The order of adding keeps the header above the search bar.
        body.addView(searchBarComponent.createView(body))
    }
}
