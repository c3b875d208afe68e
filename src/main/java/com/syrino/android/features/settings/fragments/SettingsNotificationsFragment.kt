/*
 * Two buttons: the first runs a navigation menu action, the second shows a new
 * SettingsNotificationsListFragment. create() is a plain factory with no arguments.
 */
package com.syrino.android.features.settings.fragments

import android.os.Bundle
import android.view.View
import app.menu.actions.NavigationMenuAction
import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

/** The notification settings; the phone's own are a tap away. */
class SettingsNotificationsFragment : MBFragment(R.string.settings_notifications_title) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addButton(R.string.settings_phone_notifications) { NavigationMenuAction(2).run() }
        // A new list fragment per tap, so each visit loads its rows again.
        addButton(R.string.space_notifications_title) { SettingsNotificationsListFragment().show() }
    }

    companion object {
        fun create() = SettingsNotificationsFragment()
    }
}
