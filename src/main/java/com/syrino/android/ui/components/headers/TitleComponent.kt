/*
 * Draws a title bar's two buttons and colours the screen's own title view, all from a TitleModel.
 * attachToFragment must run first: lifecycle reads the stored fragment, and the title view comes
 * from that fragment. Attaching inserts the button row into the fragment's root view, and creating
 * that view renders it at once.
 */
package com.syrino.android.ui.components.headers

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.fragments.MBFragment

/** A screen's title and its button; it lives as long as the screen it is attached to. */
class TitleComponent(model: TitleModel) : BaseComponent<TitleComponent, TitleModel>(model), LifecycleOwner {
    private var title: TextView? = null
    private var fragment: MBFragment? = null

    /**
     * Throws a NullPointerException until attachToFragment has stored the fragment.
     */
    override val lifecycle get() = fragment!!.lifecycle

    /**
     * Child 0 is the primary button and child 1 the secondary; render relies on this order.
     */
    override fun onCreateView(parent: ViewGroup): View = LinearLayout(parent.context).apply { repeat(2) { addView(Button(context)) } }

    override fun render(view: View) {
        // A title or button left at 0 keeps the screen's title and shows no button.
        fun View.show(button: Int, gone: Boolean, onClick: (View) -> Unit) {
            visibility = if (button == 0 || gone) View.GONE else View.VISIBLE
            if (button != 0) (this as Button).setText(button)
            setOnClickListener(onClick)
        }
        (view as ViewGroup).getChildAt(0).show(model.button, model.primaryRightGone, model.onButtonClicked)
        view.getChildAt(1).show(model.secondaryButton, model.secondaryRightGone, model.onSecondaryClicked)
        if (model.title != 0) title?.setText(model.title)
        title?.setTextColor(model.colorStyle.textColor)
    }

    fun attachToFragment(fragment: MBFragment) {
        // fragment and title are stored before createView, because createView renders immediately
        // and that first render sets the title's text and colour.
        this.fragment = fragment
        title = fragment.titleView
        val root = fragment.requireView() as ViewGroup
        root.addView(createView(root), 1)
    }
}
