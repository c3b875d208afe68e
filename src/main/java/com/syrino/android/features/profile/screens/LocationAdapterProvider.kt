/*
 * Returns a value for the search-location fragment, chosen by the code given at construction.
 */
package com.syrino.android.features.profile.screens

import androidx.lifecycle.lifecycleScope

import com.syrino.android.ui.components.recycler.ComponentAdapter

internal class LocationAdapterProvider(
    private val base: SearchLocationFragment,
    private val code: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (code) {
            // Code 0 yields the save_on_server argument, with false as the default.
            0 -> return base.getArgumentSafe("save_on_server", false)
            else -> return ComponentAdapter.create(base.lifecycleScope, base.locationLoader, base.requireContext()).apply {
                this.registerComponentBinder(LocationComponentBinder(base))
            }
        }
    }

}
