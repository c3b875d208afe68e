/*
 * Builds a vertical column of three text views for a step's header and fills each one on render.
 * The binding is fetched lazily on first use. render does not use the view it is given: it takes
 * the binding root's first three children by index and passes each to a title updater that also
 * gets that index.
 */
package com.syrino.android.features.onboarding.internal.component

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.bindings.DispatchLambda
import app.bindings.TitleTextUpdater
import com.syrino.android.databinding.ComponentInternalOnboardingHeaderBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.views.CustomTextView

/** An onboarding step's header: its super title, title and secondary title, one under the other. */
class InternalOnboardingHeaderComponent(model: Model) : BaseComponent<InternalOnboardingHeaderComponent, InternalOnboardingHeaderComponent.Model>(model) {
    class Model(var superTitle: String, var subTitle: String, var secondaryTitle: String) : BaseComponentModel()

    val headerModel get() = model
    /**
     * Built on first access, so nothing is fetched before the first render.
     */
    private val binding by lazy { DispatchLambda(this, 1)() as ComponentInternalOnboardingHeaderBinding }

    override fun onCreateView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        repeat(3) { addView(CustomTextView(context)) }
    }

    override fun render(view: View) = repeat(3) { TitleTextUpdater(this, it)((binding.root as ViewGroup).getChildAt(it) as CustomTextView) }
}
