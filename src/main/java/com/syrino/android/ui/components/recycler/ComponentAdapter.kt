/*
 * Fills a RecyclerView from a ComponentLoader, turning each loaded item into a component through
 * registered ComponentBinders. reload and forceRefresh load offset 0 in the given scope and
 * replace the whole item list. Of the two, only forceRefresh reports failures. A binder's index in
 * the list is its view type. The first binder whose canBind accepts an item creates its component
 * and fills it on every bind.
 */
package com.syrino.android.ui.components.recycler

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.ui.adapters.holders.ComponentViewHolder
import com.syrino.android.ui.components.todo.base.BaseComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A list of what [loader] loads, each item shown by the first registered binder that can bind it. */
@Suppress("UNCHECKED_CAST")
open class ComponentAdapter(private val scope: CoroutineScope, private val loader: ComponentLoader) : RecyclerView.Adapter<ComponentAdapter.Holder>() {
    enum class PaginationDirection { BACKWARDS, FORWARD }

    class Holder(component: BaseComponent<*, *>) : ComponentViewHolder(component)

    private val binders = mutableListOf<ComponentBinder<Any, BaseComponent<*, *>>>()
    private val items = mutableListOf<Any>()

    /**
     * Register binders before items are bound. Registration order decides which binder wins an
     * item and what view type each binder gets.
     */
    fun registerComponentBinder(binder: ComponentBinder<*, *>) {
        binders += binder as ComponentBinder<Any, BaseComponent<*, *>>
    }

    @SuppressLint("NotifyDataSetChanged")
    fun reload(onLoaded: MNConsumer<Any?>) = scope.launch {
        val page = loader.load(0)
        items.clear()
        items.addAll(page)
        notifyDataSetChanged()
        onLoaded.accept(page)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun forceRefresh(onSuccess: MNAction, onError: MNConsumer<in CommandError>) = scope.launch {
        // Items are replaced only on success. On failure a CommandError is passed on as it is, and
        // any other throwable becomes a CommandError with code 0 and its message.
        runCatching { loader.load(0) }.onSuccess {
            items.clear()
            items.addAll(it)
            notifyDataSetChanged()
            onSuccess.run()
        }.onFailure { onError.accept(it as? CommandError ?: CommandError(0, it.message)) }
    }

    /** Drops [item]; notifying the list of its removal is left to the caller. */
    fun remove(item: Any) = items.remove(item)

    override fun getItemCount() = items.size

    /**
     * Example: with binders [A, B], where only B accepts the item, the type is 1. With none
     * accepting it, the type is -1, and binders[-1] in onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int) = binders.indexOfFirst { it.canBind(items[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(binders[viewType].createComponent().also { it.createView(parent) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The component is filled before it is re-rendered, so its view shows this position's data
        // rather than the last item bound to the holder.
        binders[holder.itemViewType].populateComponent(holder.component, items[position])
        holder.component.rerenderView()
    }

    companion object {
        fun create(scope: CoroutineScope, loader: ComponentLoader, context: Context) = ComponentAdapter(scope, loader)
    }
}
