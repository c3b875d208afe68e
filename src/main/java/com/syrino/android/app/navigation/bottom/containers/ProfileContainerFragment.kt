/*
 * Profile tab container whose root is the profile of User.current() at the moment the root is
 * created.
 */
package com.syrino.android.app.navigation.bottom.containers

import com.syrino.android.data.models.User
import com.syrino.android.features.profile.screens.ProfileFragment

class ProfileContainerFragment : MainContainerFragment() {
    override fun createRoot() = ProfileFragment.create(User.current().id)
}
