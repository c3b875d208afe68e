/*
 * Shows an ImageView whose visibility follows the nested Model, and Model.show sets it visible and
 * marks the model dirty. Taps run a SwitchAction built from this component. The binding is built
 * on first use, and render shows or hides its root by the model's isVisible.
 */
package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding.ComponentBinder2
import app.dispatch.SwitchAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.databinding.ComponentImageBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class ImageComponent(model: Model) : BaseComponent<ImageComponent, ImageComponent.Model>(model) {
    class Model(var isVisible: Boolean = true) : BaseComponentModel() {
        fun show() {
            isVisible = true
            markDirty()
        }
    }

    var listener: MNConsumer<ImageComponent>? = null
    private val binding by lazy { ComponentBinder2(this, 23)() as ComponentImageBinding }

    override fun onCreateView(parent: ViewGroup): View = ImageView(parent.context).apply {
        setBackgroundColor(0x33000000)
        // This value is in pixels, not dp.
        minimumHeight = 24
        setOnClickListener { SwitchAction(this@ImageComponent, 10).run() }
    }

    override fun render(view: View) = binding.root.visible(model.isVisible)
}
