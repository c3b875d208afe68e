/*
 * A list row showing a network's name as a TextView, whose clicks go to ActionClickListener with
 * this component and code 15. render writes the name into the root of a binding obtained from
 * SwitchSupplier.
 */
package com.syrino.android.features.onboarding.external.screens.selectnetwork

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dispatch4.SwitchSupplier
import app.search.ui.ActionClickListener
import com.syrino.android.databinding.ComponentNetworkListItemBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A network the member belongs to; a tap switches to it. */
class ExternalNetworkListItemComponent(model: Model) : BaseComponent<ExternalNetworkListItemComponent, ExternalNetworkListItemComponent.Model>(model) {
    /**
     * networkId may be null; name is what the row shows.
     */
    class Model(val name: String, val networkId: String?) : BaseComponentModel()

    /**
     * The SwitchSupplier result is fetched once, on first use, and the cast throws
     * ClassCastException if it isn't that binding type.
     */
    private val binding by lazy { SwitchSupplier(this, 10)() as ComponentNetworkListItemBinding }

    override fun onCreateView(parent: ViewGroup): View =
        TextView(parent.context).apply { setOnClickListener(ActionClickListener(this@ExternalNetworkListItemComponent, 15)) }

    /**
     * The text goes to binding.root, not the view passed in.
     */
    override fun render(view: View) {
        (binding.root as TextView).text = model.name
    }
}
