package com.syrino.android.features.automations.data

import java.io.Serializable

/** What an automation that opens a dialog on screen was triggered with. */
class AutomationDialogTriggeredData(val message: String = "") : Serializable
