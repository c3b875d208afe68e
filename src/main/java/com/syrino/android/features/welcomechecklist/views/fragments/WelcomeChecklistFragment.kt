/*
 * Hosts the welcome checklist composite in the screen body. The composite is built on the first
 * view creation, so the network's checklist must be loaded before then for its items to show.
 */
package com.syrino.android.features.welcomechecklist.views.fragments

import android.os.Bundle
import android.view.View
import com.syrino.android.R
import com.syrino.android.features.welcomechecklist.components.WelcomeChecklistComposite
import com.syrino.android.ui.fragments.MBFragment

class WelcomeChecklistFragment : MBFragment(R.string.welcome_checklist_title) {
    val composite by lazy { WelcomeChecklistComposite() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        body.addView(composite.createView(body))
    }
}
