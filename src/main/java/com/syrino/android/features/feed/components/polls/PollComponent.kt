/*
 * A vertical list with one TextView per choice, built once when the view is created. render
 * disables every row while the model is busy and adds a check mark to the voted choice.
 */
package com.syrino.android.features.feed.components.polls

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.syrino.android.ui.components.todo.base.BaseComponent

class PollComponent(model: PollModel) : BaseComponent<PollComponent, PollModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        model.choices.forEach { addView(TextView(context).apply { text = it }) }
    }

    /**
     * Rows are matched to choices by index, so choices [A, B] with votedChoice B render as "A" and
     * "B ✓".
     */
    override fun render(view: View) {
        (0 until (view as LinearLayout).childCount).forEach {
            (view.getChildAt(it) as TextView).run { isEnabled = !model.isBusy; text = model.choices[it] + if (model.choices[it] == model.votedChoice) " ✓" else "" }
        }
    }
}
