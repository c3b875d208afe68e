package com.syrino.android.features.media.progress

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.syrino.android.ui.components.todo.base.BaseComponent

class ProgressBarComponent(model: ProgressBarModel) : BaseComponent<ProgressBarComponent, ProgressBarModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = ProgressBar(parent.context, null, android.R.attr.progressBarStyleHorizontal)

    override fun render(view: View) {
        (view as ProgressBar).progress = model.currentProgress
    }
}
