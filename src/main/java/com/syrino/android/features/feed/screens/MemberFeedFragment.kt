package com.syrino.android.features.feed.screens

import android.view.Gravity
import androidx.core.os.bundleOf
import com.syrino.android.R
import com.syrino.android.app.models.spaces.SpaceContext
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.TextComponent

/** The feed of a member's own space. */
class MemberFeedFragment : BaseSpaceFeedFragment() {
    val emptySpaceAlignment = Gravity.CENTER

    fun onCreateEmptyFeedComponent() = TextComponent(MNString.fromStringRes(R.string.feed_empty))

    companion object {
        fun create(context: SpaceContext) = MemberFeedFragment().apply { arguments = bundleOf(SPACE_CONTEXT to context) }
    }
}
