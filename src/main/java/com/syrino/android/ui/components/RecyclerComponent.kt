package com.syrino.android.ui.components

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A list; its model says which adapter and layout manager it shows. */
class RecyclerComponent(val viewContext: Context) : BaseComponent<RecyclerComponent, RecyclerComponent.Model>(Model()) {
    class Model : BaseComponentModel() {
        var adapter: RecyclerView.Adapter<*>? = null
        var swipeToRefreshEnabled = true
        var layoutManager: RecyclerView.LayoutManager? = null
    }

    val recycler = RecyclerView(viewContext)

    override fun onCreateView(parent: ViewGroup): View = recycler

    override fun render(view: View) {
        recycler.layoutManager = model.layoutManager ?: LinearLayoutManager(viewContext)
        recycler.adapter = model.adapter
    }

    /** Shows the model's adapter and fills the list from it. */
    fun renderAndPopulate() {
        rerenderView()
        model.adapter?.notifyDataSetChanged()
    }
}
