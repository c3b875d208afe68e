package com.syrino.android.features.live.components

import com.syrino.android.ui.components.todo.base.PlainComponent

/** Asks for the device permissions a live broadcast needs. */
class PermissionsRequestComposite : PlainComponent()
