/*
 * Reports keyboard show and hide changes for a view from its window insets, until its lifecycle
 * owner is destroyed.
 */
package com.syrino.android.ui.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object KeyboardHandler {
    @JvmStatic
    fun bindKeyboardListener(view: View, owner: LifecycleOwner, listener: (Boolean) -> Unit) {
        // Starts hidden, so the listener hears only changes, not a first pass with the keyboard
        // hidden.
        var shown = false
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            insets.isVisible(WindowInsetsCompat.Type.ime()).let { if (it != shown) listener(it); shown = it }
            // Insets are returned unchanged so other inset handling still sees them.
            insets
        }
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) ViewCompat.setOnApplyWindowInsetsListener(view, null)
        })
    }
}
