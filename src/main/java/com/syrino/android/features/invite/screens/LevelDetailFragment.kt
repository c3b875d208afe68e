/*
 * Shows one ambassador level of a space as a line of text. The level number is read from the
 * arguments that create puts in the bundle.
 */
package com.syrino.android.features.invite.screens

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

/** An ambassador level reached in a space. */
class LevelDetailFragment : MBFragment(R.string.level_detail_title) {
    /**
     * Reads the id that create stored. requireArguments throws when the fragment has no arguments,
     * and a missing key gives 0.
     */
    fun getSpaceId() = requireArguments().getLong("space_id")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addText(getString(R.string.level_number, requireArguments().getLong("level_id")))
    }

    companion object {
        /**
         * These keys must match the ones read in getSpaceId and onViewCreated.
         */
        fun create(levelId: Long, spaceId: Long) = LevelDetailFragment().apply { arguments = bundleOf("level_id" to levelId, "space_id" to spaceId) }
    }
}
