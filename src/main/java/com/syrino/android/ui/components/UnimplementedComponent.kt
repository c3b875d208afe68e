package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class UnimplementedComponent(model: Model) : BaseComponent<UnimplementedComponent, UnimplementedComponent.Model>(model) {
    class Model(var onDismissClick: MNAction? = null) : BaseComponentModel() {
        var isGone = false

        fun gone() {
            isGone = true
        }

        fun signalDismissClick() = onDismissClick?.run()
    }

    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context).apply { setText(R.string.unimplemented_content) }

    override fun render(view: View) = view.visible(!model.isGone)
}
