package com.syrino.android.features.live.components

import com.syrino.android.ui.components.todo.base.PlainComponent

/** Sets up the camera and microphone of a live broadcast. */
class LiveBroadcastMediaSetupComposite : PlainComponent()
