package com.syrino.android.ui.components

import android.view.ViewGroup
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent

/** Components one under the other; a tap hands the container to the model's click handler. */
class ContainerComponent(model: ContainerModel) : BaseCompositeComponent<ContainerModel>(model), ChildrenHostComponent {
    override fun onCreateView(parent: ViewGroup) =
        super.onCreateView(parent).apply { setOnClickListener { model.clickHandler?.accept(this@ContainerComponent) } }

    override fun addChild(child: BaseComponent<*, *>) {
        children += child
    }

    fun removeChild(child: BaseComponent<*, *>) {
        children -= child
    }

    fun renderAndPopulate() = rerenderView()
}
