/*
 * Navigation command that opens the flex space creation screen for its collection, then runs the
 * given callback.
 */
package com.syrino.android.app.navigation.commands

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.flexspaces.api.FlexSpaceCollection
import com.syrino.android.features.flexspaces.screens.CreateFlexSpaceFragment

class NavigateToCreateFlexSpace(val collection: FlexSpaceCollection, callback: MNAction) : NavigationCommand(callback) {
    override fun createFragment() = CreateFlexSpaceFragment.create(collection)
}
