/*
 * An MBDialog subclass that adds no behaviour of its own.
 */
package com.syrino.android.features.automations.dialogs

import com.syrino.android.ui.dialogs.MBDialog

class AutomationOnScreenDialog : MBDialog()
