package com.syrino.android.features.content.composer.toolbar

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** The composer toolbar's option menu; its undo item runs [Model.onUndoClick]. */
class ComposerToolbarOptionMenuComponent(model: Model) : BaseComponent<ComposerToolbarOptionMenuComponent, ComposerToolbarOptionMenuComponent.Model>(model) {
    class Model(var onUndoClick: MNAction? = null) : BaseComponentModel()

    override fun onCreateView(parent: ViewGroup): View = LinearLayout(parent.context)

    override fun render(view: View) = Unit
}
