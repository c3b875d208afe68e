/*
 * Fragment listing a member's badge names: it asks its view model to load by person id, then
 * collects the member's name into the title view and the badge names into added text.
 */
package com.syrino.android.features.badges.screens

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.mfa.compose.CallbackFactory
import com.syrino.android.R
import com.syrino.android.features.badges.viewmodels.BadgeListFragmentModel
import com.syrino.android.ui.fragments.MBFragment
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** The badges of the member whose "person_id" is handed in. */
class BadgeListFragment : MBFragment(R.string.badges_title) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory from CallbackFactory is cast; ViewModelProvider keeps one model per fragment
        // across configuration changes.
        val model = ViewModelProvider(this, CallbackFactory(3).invoke() as ViewModelProvider.Factory)[BadgeListFragmentModel::class.java]
        // 0L is passed as the default for a missing "person_id".
        model.load(getArgumentSafe("person_id", 0L))
        // Tied to the view lifecycle, so collection stops when the view is destroyed; the null
        // before the member loads is skipped.
        viewLifecycleOwner.lifecycleScope.launch { model.name.filterNotNull().collect { titleView.text = it } }
        // Each emission adds all its names again; the initial empty list adds none.
        viewLifecycleOwner.lifecycleScope.launch { model.badges.collect { it.forEach(::addText) } }
    }
}
