/*
 * Lets the user type a place, then tap the use-place text to look it up through
 * LocationServiceImpl. The first match's name goes to the parent fragment manager as a fragment
 * result.
 */
package com.syrino.android.features.location.screens

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.chat.fragments.ChatFragmentAction
import com.syrino.android.features.profile.service.LocationServiceImpl
import com.syrino.android.ui.fragments.MBFragment

class LocationDrilldownFragment : MBFragment(R.string.location_search_title) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val place = EditText(view.context).also(body::addView)
        addText(getString(R.string.use_place)).setOnClickListener {
            // With no match, no result is set and nothing else happens.
            LocationServiceImpl().search(place.text.toString()).firstOrNull()?.let {
                parentFragmentManager.setFragmentResult(FragmentNavigator.RESULT, bundleOf("location" to it.name))
                // Runs only after the result has been set.
                ChatFragmentAction(23).run()
            }
        }
    }
}
