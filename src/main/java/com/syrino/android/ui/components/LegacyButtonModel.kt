package com.syrino.android.ui.components

import com.syrino.android.app.component.button.ButtonModel

typealias LegacyButtonModel = ButtonModel
