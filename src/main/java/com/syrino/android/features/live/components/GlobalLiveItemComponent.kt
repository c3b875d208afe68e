package com.syrino.android.features.live.components

import com.syrino.android.ui.components.todo.base.PlainComponent

/** A live room in the gallery of live rooms. */
class GlobalLiveItemComponent : PlainComponent()
