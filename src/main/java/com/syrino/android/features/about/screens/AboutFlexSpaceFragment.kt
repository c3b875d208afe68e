/*
 * Fragment, titled with about_title through MBFragment, that adds a flex space's name as text once
 * its view exists.
 */
package com.syrino.android.features.about.screens

import android.os.Bundle
import android.view.View
import app.ui.dispatch.DeferredViewProvider
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.ui.fragments.MBFragment

class AboutFlexSpaceFragment : MBFragment(R.string.about_title) {
    /**
     * The provider runs on first access, not at construction.
     */
    private val space by lazy(DeferredViewProvider(this, 26))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first access of space happens here; the cast throws ClassCastException if the value
        // isn't a FlexSpace.
        addText((space as FlexSpace).name)
    }
}
