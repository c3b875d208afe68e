package com.syrino.android.features.settings.adapters

import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.ui.components.SwitchComponent

/** Rows of the spaces' notification settings. */
class SettingsNotificationsListItemAdapter {
    class BodyAdapter {
        /** A space's row: its switch. */
        class BodyViewHolder(val component: SwitchComponent) : RecyclerView.ViewHolder(component.view!!)
    }
}
