package com.syrino.android.features.settings.fragments

import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

/** The notification settings. */
class SettingsNotificationsFragment : MBFragment(R.string.settings_notifications_title) {
    companion object {
        fun create() = SettingsNotificationsFragment()
    }
}
