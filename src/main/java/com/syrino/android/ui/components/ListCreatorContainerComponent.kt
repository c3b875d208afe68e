/*
 * Lets the user build a list of item views, capped at the model's maxSize. onCreateView sets list
 * and adds an Add button below it; the button calls the model's onNewButtonClicked, not addItem.
 * addItem makes a view with createItem, records it and appends it, so addItem and prePopulate need
 * the view to exist first.
 */
package com.syrino.android.ui.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.syrino.android.R
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A list the user fills: the items [createItem] makes, one under the other, over an Add button. */
class ListCreatorContainerComponent<T : View>(model: ListCreatorContainerModel, private val createItem: (ViewGroup) -> T) :
    BaseComponent<ListCreatorContainerComponent<T>, ListCreatorContainerModel>(model) {
    private val items = mutableListOf<T>()
    private lateinit var list: LinearLayout

    override fun onCreateView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        addView(list)
        addView(Button(context).apply { setText(R.string.list_creator_add); setOnClickListener { model.onNewButtonClicked() } })
    }

    override fun render(view: View) {}

    /**
     * Uses a new FrameLayout in the inflater's context as the parent.
     */
    fun createView(inflater: LayoutInflater) = createView(FrameLayout(inflater.context))

    /**
     * With maxSize 2, a third call returns null and shows maxItemReachedText as a toast.
     */
    fun addItem(): T? = if (items.size < model.maxSize) createItem(list).also { items += it; list.addView(it) }
        else null.also { ToastUtil.showDefault(model.maxItemReachedText.get(list.context)) }

    /**
     * fill runs only for items that were made. For example, count 3 with maxSize 2 fills indices 0
     * and 1 and shows the toast once.
     */
    fun prePopulate(count: Int, fill: (T, Int) -> Unit) = repeat(count) { addItem()?.let { item -> fill(item, it) } }

    fun iterateOnItems(action: (T) -> Unit) = items.forEach(action)
}
