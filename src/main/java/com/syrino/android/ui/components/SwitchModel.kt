package com.syrino.android.ui.components

/** A switch's title and state. */
typealias SwitchModel = SwitchComponent.Model
