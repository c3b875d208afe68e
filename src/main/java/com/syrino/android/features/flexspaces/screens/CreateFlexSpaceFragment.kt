/*
 * Shows the name of the collection passed through create; the arguments must hold a
 * FlexSpaceCollection, which is Serializable so the Bundle can carry it.
 */
package com.syrino.android.features.flexspaces.screens

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.features.flexspaces.api.FlexSpaceCollection
import com.syrino.android.ui.fragments.MBFragment

class CreateFlexSpaceFragment : MBFragment(R.string.create_flex_space_title) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when the fragment was made without create.
        addText((requireArguments().getSerializable(COLLECTION) as FlexSpaceCollection).name)
    }

    companion object {
        private const val COLLECTION = "collection"

        fun create(collection: FlexSpaceCollection) = CreateFlexSpaceFragment().apply { arguments = bundleOf(COLLECTION to collection) }
    }
}
