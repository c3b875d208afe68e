/*
 * Shows a placeholder in the body as soon as the view exists, then hands the placeholder to
 * DeferredAction with code 6. replaceBodyComponent later swaps a component's view for the category
 * list in the same place. The categories themselves come from
 * ExternalNetworkCategoryFragmentModel.
 */
package com.syrino.android.features.onboarding.external.screens

import android.os.Bundle
import android.view.View
import app.actions3.DeferredAction
import com.syrino.android.R
import com.syrino.android.ui.components.PlaceholderComponent
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.fragments.MBFragment

/** Onboarding: choose the new network's category; a placeholder shows until the list is set up. */
class ExternalNetworkCategoryFragment : MBFragment(R.string.network_category_title) {
    val viewModel = ExternalNetworkCategoryFragmentModel()
    /**
     * Lazy, so the list component is built on first access and not when the fragment is
     * constructed.
     */
    val recyclerComponent by lazy { RecyclerComponent(viewContext) }
    val placeholder = PlaceholderComponent()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        body.addView(placeholder.createView(body))
        DeferredAction(this, placeholder, 6).run()
    }

    /**
     * Puts the list at the old view's index so the order of the body's children is kept. The old
     * view must be a direct child of body, because indexOfChild gives -1 otherwise.
     */
    fun replaceBodyComponent(old: BaseComponent<*, *>, list: RecyclerComponent) = body.run {
        val index = indexOfChild(old.view)
        removeViewAt(index)
        addView(list, index)
    }
}
