package com.syrino.android.features.settings.fragments

import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

/** The spaces' notification settings, page by page; [hasMore] while pages are left. */
class SettingsNotificationsListFragment : MBFragment(R.string.space_notifications_title) {
    var hasMore = false
}
