/*
 * Shows a screen with an OK text row whose tap runs a dismiss action, fetched lazily from a
 * provider on the first tap.
 */
package com.syrino.android.features.welcomechecklist.views.fragments

import android.os.Bundle
import android.view.View
import app.ui.dispatch.DeferredViewProvider
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.fragments.MBFragment

class WelcomeChecklistCompleteFragment : MBFragment(R.string.welcome_checklist_complete_title) {
    private val dismissAction by lazy(DeferredViewProvider(this, 8))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addText(getString(R.string.ok)).setOnClickListener { (dismissAction as MNAction).run() }
    }
}
