package com.syrino.android.features.feed.screens

import android.view.Gravity
import androidx.core.os.bundleOf
import com.syrino.android.data.models.Person
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class MemberFeedFragment : BaseSpaceFeedFragment(R.string.member_feed_title) {
    val emptySpaceAlignment = Gravity.CENTER

    override val title get() = arguments?.getString(NAME)?.let(MNString::fromString) ?: super.title

    fun onCreateEmptyFeedComponent() = TextComponent(TextModel(MNString.fromStringRes(R.string.feed_empty)))

    companion object {
        fun create() = MemberFeedFragment()

        /** The feed of [person], under their name. */
        fun create(person: Person) = MemberFeedFragment().apply { arguments = bundleOf(NAME to person.fullName) }

        private const val NAME = "name"
    }
}
