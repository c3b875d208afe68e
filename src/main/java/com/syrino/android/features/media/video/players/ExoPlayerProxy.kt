package com.syrino.android.features.media.video.players

/** A video player's state as its controls show it; 900: the media could not be loaded. */
class ExoPlayerProxy {
    var statusState = 0
        private set

    fun updateStatusState(state: Int) {
        statusState = state
    }
}
