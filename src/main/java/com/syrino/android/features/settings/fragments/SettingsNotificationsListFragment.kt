/*
 * Fetches the notification settings once per view creation and appends one switch row per item
 * through addRow, sending errors to DialogUtil.showError. Each switch starts in the item's enabled
 * state, and tapping its title passes the item and its row holder to a CallbackDispatcher.
 */
package com.syrino.android.features.settings.fragments

import android.os.Bundle
import android.view.View
import com.google.gson.reflect.TypeToken
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.NotificationSettingsData
import com.syrino.android.features.chat.fragments.CallbackDispatcher
import com.syrino.android.features.settings.adapters.SettingsNotificationsListItemAdapter.BodyAdapter.BodyViewHolder
import com.syrino.android.ui.components.SwitchComponent
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil

/** The spaces' notification settings, page by page; [hasMore] while pages are left. */
class SettingsNotificationsListFragment : MBFragment(R.string.space_notifications_title) {
    var hasMore = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Api.call(this, "GET", "/notification_settings", null, object : TypeToken<ListData<NotificationSettingsData>>() {}.type,
            CallbackDispatcher(this, MNConsumer<List<NotificationSettingsData>> { it.forEach(::addRow) }, 27), MNConsumer(DialogUtil::showError))
    }

    private fun addRow(setting: NotificationSettingsData) {
        // toggled is set on the model before the view is created, so the switch first renders in
        // the stored state.
        val switch = SwitchComponent(SwitchComponent.Model(setting.name).apply { toggled = setting.enabled })
        body.addView(switch.createView(body))
        // The holder wraps the switch already added to body and serves only as the dispatcher's
        // argument.
        val row = BodyViewHolder(switch)
        switch.model.onTitleClick = MNAction { CallbackDispatcher(setting, row, 19).accept(setting) }
    }
}
