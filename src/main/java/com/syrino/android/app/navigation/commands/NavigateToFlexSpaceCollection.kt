/*
 * Navigation command, with no callback, that opens the flex space collection screen for an id.
 */
package com.syrino.android.app.navigation.commands

import com.syrino.android.features.flexspaces.collections.FlexSpaceCollectionFragment

class NavigateToFlexSpaceCollection(val collectionId: Long) : NavigationCommand() {
    override fun createFragment() = FlexSpaceCollectionFragment.create(collectionId)
}
