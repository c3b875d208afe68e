package com.syrino.android.features.onboarding.internal.component

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.bindings.TitleTextUpdater
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.views.CustomTextView

/** An onboarding step's header: its super title, title and secondary title, one under the other. */
class InternalOnboardingHeaderComponent(model: Model) : BaseComponent<InternalOnboardingHeaderComponent, InternalOnboardingHeaderComponent.Model>(model) {
    class Model(var superTitle: String, var subTitle: String, var secondaryTitle: String) : BaseComponentModel()

    val headerModel get() = model

    override fun onCreateView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        repeat(3) { addView(CustomTextView(context)) }
    }

    override fun render(view: View) {
        TitleTextUpdater(this, 0)(line(view, 0))
        TitleTextUpdater(this, 1)(line(view, 1))
        TitleTextUpdater(this, 2)(line(view, 2))
    }

    private fun line(view: View, n: Int) = (view as ViewGroup).getChildAt(n) as CustomTextView
}
