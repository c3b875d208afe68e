/*
 * Holds the custom field that a drilldown screen shows. Its factory returns a model for that field
 * whatever class is asked for, so use it only for this model.
 */
package com.syrino.android.features.customfields.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.features.customfields.models.CustomField

class CustomFieldsDrilldownFragmentModel(val customField: CustomField) : ViewModel() {
    class Factory(private val customField: CustomField) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = CustomFieldsDrilldownFragmentModel(customField) as T
    }
}
