/*
 * A RecyclerView that keeps its settings in a nested Model and applies them only in
 * renderAndPopulate. Setting the model's adapter or layout manager changes nothing on screen until
 * then. The refreshing flag lives only in the model.
 */
package com.syrino.android.ui.components.recycler

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.callbacks.MNAction

/** A list; its model may say which adapter and layout manager it shows. */
class RecyclerComponent(context: Context) : RecyclerView(context) {
    /** The list's state; a tap on its floating badge signals [onFloatingBadgeClick]. */
    class Model(var onFloatingBadgeClick: MNAction? = null) {
        var isRefreshing = false
        var adapter: Adapter<*>? = null
        var swipeToRefreshEnabled = true
        var layoutManager: LayoutManager? = null

        fun signalOnFloatingBadgeClick() = onFloatingBadgeClick?.run()
    }

    val model = Model()
    val recycler get() = this
    val viewContext: Context get() = context
    /**
     * JvmName renames this getter on the JVM. Its default name would clash with the
     * isRecyclerRefreshing() function below.
     */
    @get:JvmName("recyclerRefreshing")
    val isRecyclerRefreshing get() = model.isRefreshing

    init {
        layoutManager = LinearLayoutManager(context)
    }

    fun scrollToTop() = scrollToPosition(0)

    fun isRecyclerRefreshing() = model.isRefreshing

    fun toggleRecyclerRefreshing(refreshing: Boolean) {
        model.isRefreshing = refreshing
    }

    /**
     * A null model layout manager keeps the current one, at first the LinearLayoutManager from
     * init. A null model adapter removes the list's adapter.
     */
    fun renderAndPopulate() {
        model.layoutManager?.let { layoutManager = it }
        adapter = model.adapter
        model.adapter?.notifyDataSetChanged()
    }
}
