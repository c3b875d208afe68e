package com.syrino.android.features.live.components

import com.syrino.android.ui.components.todo.base.PlainComponent

/** Shown while a live broadcast starts. */
class LiveBroadcastLoadingComponent : PlainComponent()
