/*
 * Lists the names of the current network's online live spaces in a vertical RecyclerView, one text
 * row each. Each render rebuilds the rows and tells the adapter that all its data changed.
 */
package com.syrino.android.features.live.components

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch4.SwitchSupplier
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.databinding.ComponentGlobalLiveGalleryBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.views.recycler.TextRowsAdapter

class GlobalLiveGalleryComponent : BaseComponent<GlobalLiveGalleryComponent, BaseComponentModel>(BaseComponentModel()) {
    val componentAdapter = TextRowsAdapter()
    /**
     * Built on first use from SwitchSupplier and cast to the gallery's binding type.
     */
    private val binding by lazy { SwitchSupplier(this, 2)() as ComponentGlobalLiveGalleryBinding }

    override fun onCreateView(parent: ViewGroup): View =
        RecyclerView(parent.context).also { it.layoutManager = LinearLayoutManager(parent.context); it.adapter = componentAdapter }

    override fun render(view: View) {
        // Clearing first keeps rows from piling up across renders. With no online spaces the list
        // ends up empty.
        componentAdapter.rows.clear()
        componentAdapter.rows += Network.current().onlineLiveSpaces.spaces.map { it.name }
        (binding.root as RecyclerView).adapter?.notifyDataSetChanged()
    }
}
