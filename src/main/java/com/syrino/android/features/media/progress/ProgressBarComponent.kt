/*
 * Shows a ProgressBarModel's currentProgress on a platform ProgressBar built in code. render
 * copies the model's value into the root of the lazily made binding, so the bar changes only when
 * render runs.
 */
package com.syrino.android.features.media.progress

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import app.binding.ComponentBinder2
import com.syrino.android.databinding.ComponentProgressBarBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

class ProgressBarComponent(model: ProgressBarModel) : BaseComponent<ProgressBarComponent, ProgressBarModel>(model) {
    private val binding by lazy { ComponentBinder2(this, 0)() as ComponentProgressBarBinding }

    /**
     * The horizontal style makes the bar show a set value; the default style is an indeterminate
     * spinner that ignores progress.
     */
    override fun onCreateView(parent: ViewGroup): View = ProgressBar(parent.context, null, android.R.attr.progressBarStyleHorizontal)

    override fun render(view: View) {
        (binding.root as ProgressBar).progress = model.currentProgress
    }
}
