/*
 * Lets a member start a post by first finding its space. A Compose text field feeds the search
 * model, and the search button loads the matching spaces and lists each one as a tappable "#name"
 * line. Tapping a space clears selectingSpace and opens the composer.
 */
package com.syrino.android.features.content.posts.global.fragments

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import app.bindings.DispatchLambda
import app.tagsearch.TagSearchLoader
import app.ui.lambdas.LambdaDispatcher
import com.syrino.android.R
import com.syrino.android.features.content.composer.ComposerFragment
import com.syrino.android.features.content.posts.global.components.SpaceSelectionModel
import com.syrino.android.features.content.posts.global.data.GlobalCreationSpacesPageableModel
import com.syrino.android.ui.fragments.MBFragment
import kotlinx.coroutines.launch

/** A post from anywhere: first its space, found by name. */
class GlobalCreationFragment : MBFragment(R.string.post_compose_title) {
    val viewModel = GlobalCreationFragmentModel()
    private val selection = SpaceSelectionModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The field is bound to the search model's text state, so the typed text lives in
        // selection across searches.
        body.addView(ComposeView(viewContext).apply { setContent { BasicTextField(selection.searchModel.textFieldState) } })
        addButton(R.string.search) {
            DispatchLambda(viewModel, 14)()
            val found = GlobalCreationSpacesPageableModel("${DispatchLambda(selection, 7)()}")
            // The load runs in the view's lifecycle scope, so it stops if the view is destroyed
            // first.
            viewLifecycleOwner.lifecycleScope.launch {
                TagSearchLoader(found).load()
                // Removes every child of body from index 3 on and keeps the first three, so a new
                // search replaces the earlier result lines instead of adding to them.
                body.removeViews(3, body.childCount - 3)
                found.spaces.forEach { addText("#" + it.name).setOnClickListener { viewModel.selectingSpace = false; LambdaDispatcher(selection.searchModel, 27)(); ComposerFragment().show() } }
            }
        }
        addButton(R.string.back) { DispatchLambda(this, 13)() }
    }
}
