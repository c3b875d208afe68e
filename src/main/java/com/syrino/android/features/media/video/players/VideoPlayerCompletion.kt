package com.syrino.android.features.media.video.players

import com.syrino.android.app.callbacks.MNAction

/** What a player does once its media is done with. */
class VideoPlayerCompletion(private val onDone: () -> Unit) : MNAction {
    override fun runThrows() = onDone()
}
