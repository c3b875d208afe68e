package com.syrino.android.ui.components.headers

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.fragments.MBFragment

/** Shows a [TitleModel] in a screen's title, with its right button under it. */
class TitleComponent(model: TitleModel) : BaseComponent<TitleComponent, TitleModel>(model) {
    private var titleView: TextView? = null

    override fun onCreateView(parent: ViewGroup): View = Button(parent.context)

    override fun render(view: View) {
        (view as Button).setText(model.rightButtonText)
        view.setOnClickListener(model.onRightButtonClicked)
        titleView?.run {
            setText(model.title)
            setTextColor(model.colorStyle.textColor)
        }
    }

    /** Makes this the title of [fragment]. */
    fun attachToFragment(fragment: MBFragment) {
        titleView = fragment.titleView
        val root = fragment.requireView() as ViewGroup
        root.addView(createView(root), 1)
    }
}
