package com.syrino.android.app.navigation.commands

import com.syrino.android.features.flexspaces.fragments.FlexSpaceCollectionFragment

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
