/*
 * Popup whose whole view is a TextView showing a badge's name: it gets a view model, starts
 * loading the badge by id, then collects the loaded badge into the text.
 */
package com.syrino.android.features.badges.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.menu.actions.DispatchFunction0
import com.syrino.android.features.badges.viewmodels.BadgeDetailPopupFragmentModel
import com.syrino.android.ui.dialogs.MBDialog
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** The name of the "badge_id" handed in. */
class BadgeDetailPopup : MBDialog() {
    /**
     * The factory comes from DispatchFunction0 and is cast; ViewModelProvider keeps one model per
     * dialog.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = TextView(requireContext()).also { text ->
        val model = ViewModelProvider(this, DispatchFunction0(17).invoke() as ViewModelProvider.Factory)[BadgeDetailPopupFragmentModel::class.java]
        // 0L is passed as the default for a missing "badge_id"; each onCreateView call starts a
        // new load.
        model.load(getArgumentSafe("badge_id", 0L))
        // filterNotNull skips the initial null; collection follows the dialog's lifecycle, and a
        // badge without "name" throws.
        lifecycleScope.launch { model.badge.filterNotNull().collect { text.text = it["name"].asString } }
    }
}
