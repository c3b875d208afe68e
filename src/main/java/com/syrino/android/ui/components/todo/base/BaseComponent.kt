package com.syrino.android.ui.components.todo.base

import android.view.View
import androidx.annotation.DimenRes
import android.view.ViewGroup

/** A piece of screen: [model] holds its data, [render] shows it in the view made by [createView]. */
abstract class BaseComponent<C : BaseComponent<C, M>, M : BaseComponentModel>(val model: M) {
    var view: View? = null
        private set
    val rootView get() = view!!
    @DimenRes var topMarginRes = 0
        private set

    init {
        model.onDirty = ::rerenderView
    }

    fun createView(parent: ViewGroup): View = onCreateView(parent).also { view = it; render(it) }

    @Suppress("UNCHECKED_CAST")
    fun withTopMarginRes(@DimenRes res: Int): C {
        topMarginRes = res
        return this as C
    }

    fun rerenderView() {
        view?.let(::render)
    }

    protected abstract fun onCreateView(parent: ViewGroup): View

    protected abstract fun render(view: View)
}
