/*
 * A table-of-contents row drawn as an empty FrameLayout. Its model carries an optional action that
 * signalExpandItemClickListener runs; the call does nothing while the action is null.
 */
package com.syrino.android.features.course.components

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class TableOfContentItemComponent(model: Model) : BaseComponent<TableOfContentItemComponent, TableOfContentItemComponent.Model>(model) {
    class Model(var onExpandItemClick: MNAction? = null) : BaseComponentModel() {
        fun signalExpandItemClickListener() = onExpandItemClick?.run()
    }

    /**
     * Exposes the component's model to callers.
     */
    val itemModel get() = model

    override fun onCreateView(parent: ViewGroup): View = FrameLayout(parent.context)

    override fun render(view: View) = Unit
}
