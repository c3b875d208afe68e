/*
 * Base for view components: it owns a model, makes a view through onCreateView and draws the model
 * into it through render. The model's markDirty is wired to rerenderView. That call does nothing
 * until createView has stored a view, so the first render always happens inside createView.
 */
package com.syrino.android.ui.components.todo.base

import android.view.View
import androidx.annotation.DimenRes
import android.view.ViewGroup
import com.syrino.android.app.callbacks.MNConsumer

/** A piece of screen: [model] holds its data, [render] shows it in the view made by [createView]. */
abstract class BaseComponent<C : BaseComponent<C, M>, M : BaseComponentModel>(val model: M) {
    var view: View? = null
        private set
    val rootView: View get() = view!!
    var clickListener: MNConsumer<C>? = null
    @DimenRes var topMarginRes = 0
        private set

    init {
        // A model keeps a single onDirty callback. When two components share a model, only the
        // last one built re-renders on markDirty.
        model.onDirty = ::rerenderView
    }

    /**
     * view is stored before render runs. Each call makes a new view and replaces the stored one.
     */
    fun createView(parent: ViewGroup): View = onCreateView(parent).also { view = it; render(it) }

    @Suppress("UNCHECKED_CAST")
    fun invokeClickListener(fromUser: Boolean) = clickListener?.accept(this as C)

    @DimenRes var bottomMarginRes = 0
        private set

    @Suppress("UNCHECKED_CAST")
    fun withBottomMarginRes(@DimenRes res: Int): C {
        bottomMarginRes = res
        return this as C
    }

    @Suppress("UNCHECKED_CAST")
    fun withTopMarginRes(@DimenRes res: Int): C {
        topMarginRes = res
        return this as C
    }

    /**
     * Does nothing before createView, so model changes made earlier are shown by createView's own
     * render.
     */
    fun rerenderView() {
        view?.let(::render)
    }

    protected abstract fun onCreateView(parent: ViewGroup): View

    protected abstract fun render(view: View)
}
