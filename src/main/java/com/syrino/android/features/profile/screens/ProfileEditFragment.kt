package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.ui.fragments.MBFragment

/** The profile editor: the location and the network's custom field, the [scrollTarget] one selected. */
class ProfileEditFragment : MBFragment(R.string.profile_edit_title) {
    val scrollTarget get() = requireArguments().getSerializable(SCROLL_TARGET) as ProfileEditScrollTarget?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val field = Network.current().primaryCustomField
        addText(getString(R.string.profile_edit_location)).isSelected = scrollTarget == ProfileEditScrollTarget.LocationPicker
        addText(field.name).isSelected = scrollTarget == ProfileEditScrollTarget.CustomField(field.id)
    }

    companion object {
        private const val SCROLL_TARGET = "scroll_target"

        fun create(target: ProfileEditScrollTarget? = null) =
            ProfileEditFragment().apply { arguments = bundleOf(SCROLL_TARGET to target) }
    }
}
