package com.syrino.android.app.navigation.commands

import com.syrino.android.data.models.User
import com.syrino.android.features.profile.screens.ProfileFragment

/** Opens a member's profile; the signed-in user's when no id is given. */
class NavigateToProfile(val personId: Long? = null) : NavigationCommand() {
    override fun createFragment() = ProfileFragment.create(personId ?: User.current().id)
}
