/*
 * Shows a space's name and a members button. The space and an optional presence filter ID travel
 * in the fragment arguments: create fills them in, and the getters read them back.
 */
package com.syrino.android.features.payments.screens

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.ui.fragments.MBFragment
import ui.actions.BoundAction

/** A plan of [space] as its members see it; [presenceFilterID] picks which of its members are listed. */
class InternalPlanAboutFragment : MBFragment(R.string.plan_about_title) {
    /**
     * Read from the arguments on every access. requireArguments throws if the fragment has no
     * arguments, and the cast fails when no space is stored.
     */
    val space get() = requireArguments().getSerializable(SPACE) as OwnableSpace
    val presenceFilterID: String? get() = requireArguments().getString(PRESENCE)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addText(space.name)
        // The button runs a BoundAction built from the space name and this fragment.
        addButton(R.string.members_title) { BoundAction(space.name, this, 9).run() }
    }

    companion object {
        private const val SPACE = "space"
        private const val PRESENCE = "presence"

        /**
         * A null presenceFilterID is stored as null, so the getter reads it back as null.
         */
        fun create(space: OwnableSpace, presenceFilterID: String?) = InternalPlanAboutFragment().apply { arguments = bundleOf(SPACE to space, PRESENCE to presenceFilterID) }
    }
}
