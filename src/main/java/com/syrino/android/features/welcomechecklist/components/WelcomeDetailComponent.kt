/*
 * Builds the block at the top of the welcome checklist: a vertical layout with the detail text and
 * a close label, each tap handed to a numbered listener. render shows or hides it from the model's
 * gone flag.
 */
package com.syrino.android.features.welcomechecklist.components

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.bindings.DispatchLambda
import app.search.ui.ActionClickListener
import app.ui.actions.DispatchAction
import com.syrino.android.R
import com.syrino.android.databinding.ComponentWelcomeDetailBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** Explains the welcome checklist; tapping it dismisses it for good, its close button for now. */
class WelcomeDetailComponent(model: WelcomeDetailModel = WelcomeDetailModel()) : BaseComponent<WelcomeDetailComponent, WelcomeDetailModel>(model) {
    /**
     * Obtained on first render; render works on its root, not on the view it is handed.
     */
    private val binding by lazy { DispatchLambda(this, 21)() as ComponentWelcomeDetailBinding }

    override fun onCreateView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(TextView(context).apply { setText(R.string.welcome_checklist_detail) })
        addView(TextView(context).apply { setText(R.string.close); setOnClickListener(ActionClickListener(this@WelcomeDetailComponent, 22)) })
        // This listener is on the whole layout, so taps anywhere but the close label reach it;
        // that label's own listener takes taps on it.
        setOnClickListener(ActionClickListener(DispatchAction(this@WelcomeDetailComponent, 29), 18))
    }

    override fun render(view: View) {
        binding.root.visibility = if (model.gone) View.GONE else View.VISIBLE
    }
}
