/*
 * Shows how many of the course's lessons are completed. The count comes from the table-of-contents
 * view model, which is scoped to this fragment and built by the factory the dispatcher returns.
 */
package com.syrino.android.features.course.screens

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.lambdas.LambdaDispatcher
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.features.course.models.TableOfContentsFragmentViewModel
import com.syrino.android.ui.fragments.MBFragment
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ui.actions.BoundAction

class TableOfContentsComposeFragment : MBFragment(R.string.course_title) {
    val space get() = getArgumentSafe("space", FlexSpace.EMPTY)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(this, LambdaDispatcher(this, 4)() as ViewModelProvider.Factory)[TableOfContentsFragmentViewModel::class.java]
        viewLifecycleOwner.lifecycleScope.launch {
            // A null value means the count is not loaded yet and is skipped. Each later value
            // appends another line rather than replacing the text, and collection stops with the
            // view.
            viewModel.completedLessons.filterNotNull().collect { BoundAction(viewModel, MNAction { addText(getString(R.string.lessons_completed, it)) }, 16).run() }
        }
    }
}
