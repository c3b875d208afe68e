package com.syrino.android.app.component.fancyspinner

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent

class FancySpinnerComponent(model: FancySpinnerModel) : BaseComponent<FancySpinnerComponent, FancySpinnerModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context)

    override fun render(view: View) {
        (view as TextView).setText(if (model.state == FancySpinnerState.CHECKED) R.string.checked else R.string.busy)
    }
}
