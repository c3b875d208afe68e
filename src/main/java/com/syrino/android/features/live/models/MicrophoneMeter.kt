package com.syrino.android.features.live.models

import android.media.MediaRecorder
import app.ui.actions.DispatchAction
import com.syrino.android.app.callbacks.MNConsumer

/** The loudness of the microphone in decibels, read from its recorder every 200 ms while it is live. */
class MicrophoneMeter(val decibelConsumer: MNConsumer<Double>) {
    var mediaRecorder: MediaRecorder? = null
    var isMicrophoneLive = false

    fun start(recorder: MediaRecorder) {
        mediaRecorder = recorder
        isMicrophoneLive = true
        DispatchAction(this, 1).run()
    }

    fun stop() {
        isMicrophoneLive = false
    }
}
