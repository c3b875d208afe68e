package com.syrino.android.ui.components.todo.base

import android.view.View
import android.view.ViewGroup

/** A piece of screen: [model] holds its data, [render] shows it in the view made by [createView]. */
abstract class BaseComponent<C : BaseComponent<C, M>, M : BaseComponentModel>(val model: M) {
    var view: View? = null
        private set

    init {
        model.onDirty = ::rerenderView
    }

    fun createView(parent: ViewGroup): View = onCreateView(parent).also { view = it; render(it) }

    fun rerenderView() {
        view?.let(::render)
    }

    protected abstract fun onCreateView(parent: ViewGroup): View

    protected abstract fun render(view: View)
}
