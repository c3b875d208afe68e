/*
 * Renders a launch screen's title from the model's screen resource and sets its alpha from
 * isFadeEnded. The model's markFadeEnded marks it dirty so that it is rendered again.
 */
package com.syrino.android.features.onboarding.external.screens.start.splash.components

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A launch screen's splash: its title, faint until the splash has faded in. */
open class ExternalSplashBaseComponent(model: ExternalSplashModel) : BaseComponent<ExternalSplashBaseComponent, ExternalSplashModel>(model) {
    /**
     * False when there is no view, or the view isn't attached to a window.
     */
    val isViewAvailable get() = view?.isAttachedToWindow == true

    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context)

    override fun render(view: View) {
        (view as TextView).setText(model.screen)
        // 0.5 until markFadeEnded has run, then 1.
        view.alpha = if (model.isFadeEnded) 1f else 0.5f
    }
}
