/*
 * Shows the posts written by one member, or by the current user when opened without arguments. It
 * narrows the base feed with an author filter, takes its title from the member's name, and reacts
 * when the first load is empty.
 */
package com.syrino.android.features.feed.screens

import android.os.Bundle
import android.view.Gravity
import app.actions3.DeferredAction
import app.binding2.DeferredBinder
import android.view.View
import androidx.core.os.bundleOf
import app.menu.actions.NavigationMenuAction
import app.menu.actions.PersonDialogAction
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.User
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.NavigationButtonComponent
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class MemberFeedFragment : BaseSpaceFeedFragment(R.string.member_feed_title) {
    val emptySpaceAlignment = Gravity.CENTER

    /**
     * A fragment made by create(person) filters by that person's id; create() leaves arguments
     * null, so the current user's id is used.
     */
    override val postsQuery get() = "author_id=${arguments?.getLong(ID) ?: User.current().id}"

    override val title get() = arguments?.getString(NAME)?.let(MNString::fromString) ?: super.title

    override fun onFeedLoaded(cards: List<*>) {
        // Runs only when the first load returned no cards.
        if (cards.isEmpty()) DeferredAction(this, NavigationMenuAction(9), 19).run()
    }

    fun onCreateEmptyFeedComponent() = TextComponent(TextModel(MNString.fromStringRes(R.string.feed_empty)))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated, so the title model already has its button when the base
        // class attaches it; getString(NAME)!! holds because create(person) always stores the
        // name.
        arguments?.run {
            titleComponent.model.setPrimaryRightTextButton(R.string.more_options) { PersonDialogAction(Person(getLong(ID), getString(NAME)!!), Network.current().id, null).run() }
        }
        super.onViewCreated(view, savedInstanceState)
        // The own feed offers the support chat.
        if (arguments == null) body.addView((DeferredBinder(this, 22)() as NavigationButtonComponent).createView(body), 0)
    }

    companion object {
        fun create() = MemberFeedFragment()

        fun create(person: Person) = MemberFeedFragment().apply { arguments = bundleOf(NAME to person.fullName, ID to person.id) }

        private const val NAME = "name"
        private const val ID = "id"
    }
}
