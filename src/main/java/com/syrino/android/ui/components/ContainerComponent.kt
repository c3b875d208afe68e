/*
 * A composite that stacks child components and passes taps on itself to the model's click handler.
 * addChild and removeChild change only the inherited children list and draw nothing.
 * renderAndPopulate is the same as rerenderView.
 */
package com.syrino.android.ui.components

import android.view.View
import app.binding.ComponentBinder2
import com.syrino.android.databinding.ComponentContainerBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent

/** Components one under the other; a tap hands the container to the model's click handler. */
class ContainerComponent(model: ContainerModel) : BaseCompositeComponent<ContainerModel>(model), ChildrenHostComponent {
    private val binding by lazy { ComponentBinder2(this, 19)() as ComponentContainerBinding }

    override fun render(view: View) {
        super.render(view)
        // Set again on every render, and the handler receives this component.
        binding.root.setOnClickListener { model.clickHandler?.accept(this) }
    }

    override fun addChild(child: BaseComponent<*, *>) {
        children += child
    }

    fun removeChild(child: BaseComponent<*, *>) {
        children -= child
    }

    fun renderAndPopulate() = rerenderView()
}
