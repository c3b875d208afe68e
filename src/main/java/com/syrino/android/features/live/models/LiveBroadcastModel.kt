/*
 * Provides observable camera state for data binding. initializeCamera turns the camera flag on and
 * notifies every registered callback.
 */
package com.syrino.android.features.live.models

import androidx.databinding.Observable

/** A broadcast's camera; its observers hear when it turns on. */
class LiveBroadcastModel : Observable {
    /**
     * A plain list, so adding the same callback twice makes it fire twice.
     */
    private val callbacks = mutableListOf<Observable.OnPropertyChangedCallback>()

    var isCameraOn = false
        private set

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks += callback
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks -= callback
    }

    fun initializeCamera() {
        isCameraOn = true
        // Property id 0 is data binding's signal that all properties changed.
        callbacks.forEach { it.onPropertyChanged(this, 0) }
    }
}
