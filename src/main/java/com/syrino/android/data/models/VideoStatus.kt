package com.syrino.android.data.models

/** Where an uploaded video stands: complete once it can be played. */
class VideoStatus {
    var isComplete = false
        private set

    fun markComplete() {
        isComplete = true
    }
}
