/*
 * Builds the profile editor: rows for the location and the network's primary custom field, a
 * personal-links button, then the Compose editor view bound to a ProfileEditFragmentModel. The
 * scroll target from the arguments decides which row starts selected.
 */
package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import com.syrino.android.ui.fragments.MBFragment

/** The profile editor: the location and the network's custom field, the [scrollTarget] one selected. */
class ProfileEditFragment : MBFragment(R.string.profile_edit_title) {
    /**
     * Null when create was called without a target.
     */
    val scrollTarget get() = requireArguments().getSerializable(SCROLL_TARGET) as ProfileEditScrollTarget?
    val model by lazy { ViewModelProvider(this, GutterActionHandler(22).invoke() as ViewModelProvider.Factory)[ProfileEditFragmentModel::class.java] }

    /**
     * The root view must be a ViewGroup, because the editor view is appended to it last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val field = Network.current().primaryCustomField
        addText(getString(R.string.profile_edit_location)).apply {
            // Selected only when the target is LocationPicker.
            isSelected = scrollTarget == ProfileEditScrollTarget.LocationPicker
            setOnClickListener { SearchLocationFragment.create(true).show() }
        }
        addText(field.name).apply {
            // CustomField is a data class, so this compares ids: CustomField(7) selects the row
            // only when the primary field's id is 7.
            isSelected = scrollTarget == ProfileEditScrollTarget.CustomField(field.id)
            setOnClickListener { LongTextCustomFieldFragment.create(field).show() }
        }
        addButton(R.string.title_your_personal_links) { GutterActionHandler(27)() }
        (view as ViewGroup).addView(ProfileEditView(view.context, model))
    }

    companion object {
        private const val SCROLL_TARGET = "scroll_target"

        /**
         * Without a target, null is stored and read back as null.
         */
        fun create(target: ProfileEditScrollTarget? = null) =
            ProfileEditFragment().apply { arguments = bundleOf(SCROLL_TARGET to target) }
    }
}
