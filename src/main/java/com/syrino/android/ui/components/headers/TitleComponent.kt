package com.syrino.android.ui.components.headers

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.fragments.MBFragment

class TitleComponent(model: TitleModel) : BaseComponent<TitleComponent, TitleModel>(model) {
    private var title: TextView? = null

    override fun onCreateView(parent: ViewGroup): View = Button(parent.context)

    override fun render(view: View) {
        (view as Button).setText(model.button)
        view.setOnClickListener(model.onButtonClicked)
        title?.setText(model.title)
        title?.setTextColor(model.colorStyle.textColor)
    }

    fun attachToFragment(fragment: MBFragment) {
        title = fragment.titleView
        val root = fragment.requireView() as ViewGroup
        root.addView(createView(root), 1)
    }
}
