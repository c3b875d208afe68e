/*
 * Lets an adapter test an item, build a component, and fill it with that item.
 */
package com.syrino.android.ui.components.recycler

import com.syrino.android.ui.components.todo.base.BaseComponent

interface ComponentBinder<D, C : BaseComponent<*, *>> {
    fun canBind(data: D): Boolean

    fun createComponent(): C

    fun populateComponent(component: C, data: D)
}
