/*
 * Keeps speaker names as text rows and marks the one equal to the active value with a trailing
 * dot. Every change rebuilds all the rows.
 */
package com.syrino.android.features.live.views.fragments

import com.syrino.android.data.models.User
import com.syrino.android.ui.views.recycler.TextRowsAdapter

/** The speakers of a broadcast; the one talking is marked. */
class LiveSpeakerAdapter : TextRowsAdapter() {
    private val speakers = mutableListOf<String>()
    private var activeSpeaker: String? = null

    fun updateLocalSpeaker() {
        // Adds the current user's name only once, so repeated calls do not duplicate it.
        if (User.current().name !in speakers) speakers += User.current().name
        show()
    }

    fun setActiveSpeaker(attendeeId: String?) {
        activeSpeaker = attendeeId
        show()
    }

    fun resetActiveSpeaker() = setActiveSpeaker(null)

    private fun show() {
        rows.clear()
        // With speakers a and b and b active, the rows read "a" and "b •".
        rows += speakers.map { if (it == activeSpeaker) "$it •" else it }
        notifyDataSetChanged()
    }
}
