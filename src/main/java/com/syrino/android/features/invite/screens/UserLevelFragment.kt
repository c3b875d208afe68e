package com.syrino.android.features.invite.screens

import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

/** The member's ambassador levels in a space. */
class UserLevelFragment : MBFragment(R.string.user_level_title) {
    val spaceId get() = getArgumentSafe("space_id", 0L)
}
