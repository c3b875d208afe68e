/*
 * Shows one switch titled with the space's name, then requests that space's notification setting
 * and copies its enabled value into the switch. Tapping the title hands the switch model and this
 * fragment to SwitchConsumer2.
 */
package com.syrino.android.features.settings.fragments

import android.os.Bundle
import android.view.View
import app.dispatch4.SwitchConsumer2
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.network.Api
import com.syrino.android.data.json.NotificationSettingsData
import com.syrino.android.ui.components.SwitchComponent
import com.syrino.android.ui.components.SwitchModel
import com.syrino.android.ui.fragments.MBFragment

/** The member's settings of [space], such as its notifications. */
class SpaceManagementFragment : MBFragment(R.string.settings_notifications_title) {
    /**
     * Must be set before the view is created: its name titles the switch and its id forms the
     * request path.
     */
    var space = OwnableSpace()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val switch = SwitchComponent(SwitchModel(space.name))
        switch.model.onTitleClick = MNAction { SwitchConsumer2(switch.model, this, 2).accept(null) }
        body.addView(switch.createView(body))
        Api.call(this, "GET", "/notification_settings/${space.id}", null, NotificationSettingsData::class.java, MNConsumer<NotificationSettingsData> {
            // Until this runs, the switch shows whatever toggled state the model started with.
            switch.model.toggled = it.enabled
            switch.model.markDirty()
        }, null)
    }
}
