package com.syrino.android.ui.components.recycler

import com.syrino.android.ui.components.todo.base.BaseComponent

/** Shows the items of a [ComponentAdapter] that it [canBind] in components of type [C]. */
interface ComponentBinder<D, C : BaseComponent<*, *>> {
    fun canBind(data: D): Boolean

    fun createComponent(): C

    fun populateComponent(component: C, data: D)
}
