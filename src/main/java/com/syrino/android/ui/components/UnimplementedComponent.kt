/*
 * Shows a message and a dismiss button side by side in a LinearLayout of two TextViews. Each
 * render hides the whole view while the model is gone. It also fills the first child with the
 * model's message, resolved against the view's context. The button's clicks go to
 * ViewClickDispatcher with this component.
 */
package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.dispatch.ViewClickDispatcher
import app.ui.lambdas.LambdaDispatcher
import com.syrino.android.R
import com.syrino.android.databinding.ComponentUnimplementedBinding
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Content this version can't show: its message, and a button that dismisses it. */
class UnimplementedComponent(model: UnimplementedModel) : BaseComponent<UnimplementedComponent, UnimplementedModel>(model) {
    /**
     * This is a get() property, so the binding is fetched and cast again on every access.
     */
    private val binding get() = LambdaDispatcher(this, 3)() as ComponentUnimplementedBinding

    override fun onCreateView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        addView(TextView(context))
        addView(TextView(context).apply { setText(R.string.dismiss); setOnClickListener(ViewClickDispatcher(this@UnimplementedComponent, 22)) })
    }

    /**
     * render reaches its views through binding and expects the root's first child to be the
     * message TextView, as onCreateView adds it first.
     */
    override fun render(view: View) {
        binding.root.visible(!model.isGone)
        ((binding.root as ViewGroup).getChildAt(0) as TextView).text = model.message.get(view.context)
    }
}
