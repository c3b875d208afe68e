/*
 * Shows the composer toolbar's option menu as a LinearLayout that starts hidden. Its binding, undo
 * item and four animations come lazily from ComposerToolbarOptionMenuProvider, each under its own
 * code. toggle animates the menu in or out depending on the current visibility, and render
 * attaches the undo item once.
 */
package com.syrino.android.features.content.composer.toolbar

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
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
    private val menuIn by lazy(ComposerToolbarOptionMenuProvider(this, 1))
    private val menuOut by lazy(ComposerToolbarOptionMenuProvider(this, 2))
    private val itemIn by lazy(ComposerToolbarOptionMenuProvider(this, 3))
    private val itemOut by lazy(ComposerToolbarOptionMenuProvider(this, 4))

    fun getViewContext() = rootView.context

    /**
     * The open state is read from the root's visibility, with no separate flag: only VISIBLE
     * counts as open.
     */
    val isOpen get() = binding.root.visibility == View.VISIBLE

    fun toggle() {
        val open = !isOpen
        // Codes 1 and 2 animate the menu in and out, and codes 3 and 4 animate the undo item.
        binding.root.startAnimation((if (open) menuIn else menuOut) as Animation)
        undoItem.startAnimation((if (open) itemIn else itemOut) as Animation)
        // Visibility is set after both animations start, and it is what the next toggle reads.
        binding.root.visibility = if (open) View.VISIBLE else View.GONE
    }

    override fun onCreateView(parent: ViewGroup): View = LinearLayout(parent.context).apply { visibility = View.GONE }

    override fun render(view: View) {
        // The parent check stops repeated renders from adding the item twice, since addView throws
        // for a child that already has a parent.
        if (undoItem.parent == null) (view as LinearLayout).addView(undoItem)
    }
}
