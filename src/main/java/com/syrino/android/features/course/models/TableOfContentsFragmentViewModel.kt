/*
 * Loads a space's completed-lesson count as soon as the view model is built. It publishes the
 * count through a state flow that stays null until the load finishes.
 */
package com.syrino.android.features.course.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.course.services.CourseProgressServiceImpl
import com.syrino.android.ui.utils.DialogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TableOfContentsFragmentViewModel(val space: FlexSpace, service: CourseProgressServiceImpl, scope: CoroutineScope) : ViewModel() {
    val completedLessons = MutableStateFlow<Int?>(null)
    var isSeen = false

    init {
        // The load runs on the scope handed in, not on viewModelScope, so it lives as long as that
        // scope.
        scope.launch {
            try {
                completedLessons.value = service.getCompletedLessons(space.id)
            } catch (e: RuntimeException) {
                // Only a RuntimeException whose cause is a CommandError becomes a dialog; any
                // other is rethrown.
                DialogUtil.showError(e.cause as? CommandError ?: throw e)
            }
        }
    }

    class Factory(private val space: FlexSpace, private val service: CourseProgressServiceImpl, private val scope: CoroutineScope) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = TableOfContentsFragmentViewModel(space, service, scope) as T
    }
}
