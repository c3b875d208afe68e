package com.syrino.android.features.flexspaces.fragments

import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.dialogs.MessageDialog
import com.syrino.android.ui.fragments.MBFragment

/** A flex space's screen. */
class FlexSpaceFragment : MBFragment(R.string.flex_space_title) {
    /** The space that leaving this screen asks about. */
    var confirmationTarget: FlexSpace? = null

    fun launchExitConfirmation(space: FlexSpace?) = MessageDialog.create(
        MNString.fromStringRes(R.string.flex_space_exit_title),
        MNString.fromStringRes(R.string.flex_space_exit_message, space?.name),
    ).show()
}
