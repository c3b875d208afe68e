package com.syrino.android.features.settings.fragments

import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.ui.fragments.MBFragment

/** The member's settings of [space], such as its notifications. */
class SpaceManagementFragment : MBFragment(R.string.settings_notifications_title) {
    var space = OwnableSpace()
}
