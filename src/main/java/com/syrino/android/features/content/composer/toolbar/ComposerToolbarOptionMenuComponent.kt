package com.syrino.android.features.content.composer.toolbar

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.databinding.ComponentComposerToolbarOptionMenuBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import composer.ComposerToolbarOptionMenuProvider

/** The composer toolbar's option menu; its undo item runs [Model.onUndoClick]. */
class ComposerToolbarOptionMenuComponent(model: Model) : BaseComponent<ComposerToolbarOptionMenuComponent, ComposerToolbarOptionMenuComponent.Model>(model) {
    class Model(var onUndoClick: MNAction? = null) : BaseComponentModel()

    private val binding by lazy { ComposerToolbarOptionMenuProvider(this, 0)() as ComponentComposerToolbarOptionMenuBinding }
    private val undoItem by lazy { ComposerToolbarOptionMenuProvider(this, 5)() as View }

    fun getViewContext() = rootView.context

    val isOpen get() = binding.root.visibility == View.VISIBLE

    /** Opens the menu, or closes it when open. */
    fun toggle() {
        binding.root.visibility = if (isOpen) View.GONE else View.VISIBLE
    }

    override fun onCreateView(parent: ViewGroup): View = LinearLayout(parent.context).apply { visibility = View.GONE }

    override fun render(view: View) {
        if (undoItem.parent == null) (view as LinearLayout).addView(undoItem)
    }
}
