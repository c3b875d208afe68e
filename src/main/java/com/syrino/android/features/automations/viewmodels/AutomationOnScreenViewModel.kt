/*
 * View model holding the data an on-screen automation was triggered with; its Factory lets
 * ViewModelProvider build it with that data passed in.
 */
package com.syrino.android.features.automations.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.features.automations.data.AutomationDialogTriggeredData

class AutomationOnScreenViewModel(val trigger: AutomationDialogTriggeredData) : ViewModel() {
    class Factory(private val trigger: AutomationDialogTriggeredData) : ViewModelProvider.Factory {
        /**
         * create ignores modelClass and returns this model type; requesting any other class makes
         * the unchecked cast fail.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = AutomationOnScreenViewModel(trigger) as T
    }
}
