package com.syrino.android.features.drawer.pages

import app.callback.ModelCallback

/** Something the drawer asks its screen to do. */
sealed class SideEffect {
    class ShowCustomLink(val url: String, val onShown: ModelCallback) : SideEffect()
}
