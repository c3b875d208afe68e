/*
 * Creates an empty personal-link field with a hint.
 */
package com.syrino.android.features.profile.screens

import android.view.ViewGroup
import android.widget.EditText
import com.syrino.android.R

class PersonalLinksListCreatorHandler(private val fragment: PersonalLinksEditFragment) : (ViewGroup) -> EditText {
    /**
     * The hint is read through the fragment, so the fragment must be attached.
     */
    override fun invoke(parent: ViewGroup) = EditText(parent.context).apply { hint = fragment.getString(R.string.personal_link_hint) }
}
