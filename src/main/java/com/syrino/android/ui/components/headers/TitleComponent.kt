package com.syrino.android.ui.components.headers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A screen's title line; it lives as long as [owner]. */
class TitleComponent(owner: LifecycleOwner) : BaseComponent<TitleComponent, TitleModel>(TitleModel()), LifecycleOwner by owner {
    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context)

    override fun render(view: View) {
        (view as TextView).text = model.title.get(view.context)
        view.setTextColor(model.color)
    }
}
