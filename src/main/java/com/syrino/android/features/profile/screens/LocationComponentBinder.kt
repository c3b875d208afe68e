/*
 * Binds location results into text rows, each reporting a tap back to the search fragment.
 */
package com.syrino.android.features.profile.screens

import com.syrino.android.data.json.LocationData
import com.syrino.android.features.chat.fragments.CallbackDispatcher
import com.syrino.android.extensions.toMNString
import com.syrino.android.ui.components.recycler.ComponentBinder
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel

class LocationComponentBinder(private val base: SearchLocationFragment) : ComponentBinder<LocationData, TextComponent> {
    /**
     * Accepts every LocationData.
     */
    override fun canBind(data: LocationData) = true

    override fun createComponent() = TextComponent(TextModel())

    override fun populateComponent(component: TextComponent, data: LocationData) {
        component.model.text = data.name.toMNString()
        // view!! requires the component's view to exist before population. A tap goes through
        // CallbackDispatcher code 9 with the fragment and this location.
        component.view!!.setOnClickListener { CallbackDispatcher(base, data, 9).accept(it) }
    }
}
