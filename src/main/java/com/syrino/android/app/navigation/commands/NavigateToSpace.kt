package com.syrino.android.app.navigation.commands

import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature
import com.syrino.android.features.flexspaces.fragments.FlexSpaceFragment

/** Opens a space, at its [feature] when given; the rest of what the command can carry (a tab, a collection, a post, ...) isn't used yet. */
class NavigateToSpace(
    val spaceId: Long,
    val tab: String?,
    val collectionId: Long?,
    val feature: OwnableSpaceFeature? = null,
    val commentId: Long? = null,
    val source: String? = null,
    val animated: Boolean = false,
) : NavigationCommand() {
    override fun createFragment() = FlexSpaceFragment.create(spaceId, feature)
}
