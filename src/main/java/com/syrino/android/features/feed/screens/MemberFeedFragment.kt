package com.syrino.android.features.feed.screens

import android.view.Gravity
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class MemberFeedFragment : BaseSpaceFeedFragment(R.string.member_feed_title) {
    val emptySpaceAlignment = Gravity.CENTER

    fun onCreateEmptyFeedComponent() = TextComponent(TextModel(MNString.fromStringRes(R.string.feed_empty)))

    companion object {
        fun create() = MemberFeedFragment()
    }
}
