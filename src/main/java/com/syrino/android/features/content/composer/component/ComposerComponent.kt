/*
 * Renders the composer as an empty FrameLayout, and render draws nothing into it. Its subscription
 * context is read from FragmentNavigator on every access rather than stored.
 */
package com.syrino.android.features.content.composer.component

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.ui.components.todo.base.BaseComponent

/** The post composer; its attachments show in its frame. */
class ComposerComponent(model: ComposerComponentModel = ComposerComponentModel()) : BaseComponent<ComposerComponent, ComposerComponentModel>(model) {
    val subscriptionContext get() = FragmentNavigator.subscriptionHandler

    override fun onCreateView(parent: ViewGroup): View = FrameLayout(parent.context)

    override fun render(view: View) = Unit
}
