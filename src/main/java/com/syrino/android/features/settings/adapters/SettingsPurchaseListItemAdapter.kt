package com.syrino.android.features.settings.adapters

import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.ui.components.NavigationButtonComponent

/** Rows of the member's purchases. */
class SettingsPurchaseListItemAdapter {
    class BodyAdapter {
        /** A purchase's row: it leads to the plan's details. */
        class BodyViewHolder(val component: NavigationButtonComponent) : RecyclerView.ViewHolder(component.view!!)
    }
}
