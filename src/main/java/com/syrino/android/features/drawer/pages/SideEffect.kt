/*
 * Drawer effects. ShowCustomLink carries a URL and a callback, and onComplete runs that callback.
 */
package com.syrino.android.features.drawer.pages

import app.callback.ModelCallback

sealed class SideEffect {
    class ShowCustomLink(val url: String, val onShown: ModelCallback) : SideEffect() {
        /**
         * Each read gives a fresh reference bound to onShown.run.
         */
        val onComplete: () -> Unit get() = onShown::run
    }
}
