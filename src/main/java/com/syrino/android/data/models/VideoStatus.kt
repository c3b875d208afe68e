/*
 * One-way flag: it starts false, only markComplete sets it, and nothing resets it.
 */
package com.syrino.android.data.models

class VideoStatus {
    var isComplete = false
        private set

    fun markComplete() {
        isComplete = true
    }
}
