package com.syrino.android.app.navigation.commands

import com.syrino.android.features.flexspaces.fragments.FlexSpaceCollectionFragment

/** Opens a space's content; the rest of what the command can carry (a tab, a collection, a post, ...) isn't used yet. */
class NavigateToSpace(
    val spaceId: Long,
    val tab: String?,
    val collectionId: Long?,
    val postId: Long?,
    val commentId: Long?,
    val source: String?,
    val animated: Boolean,
) : NavigationCommand() {
    override fun createFragment() = FlexSpaceCollectionFragment.create(spaceId)
}
