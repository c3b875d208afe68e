/*
 * Draws a SpaceHeaderModel as plain text in a TextView.
 */
package com.syrino.android.features.flexspaces.components

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A space's name, and the live room on now. */
class SpaceHeaderComponent(model: SpaceHeaderModel) : BaseComponent<SpaceHeaderComponent, SpaceHeaderModel>(model) {
    override fun onCreateView(parent: ViewGroup): View = TextView(parent.context)

    /**
     * With a live room the text is formatted from space_header_live with the space name and the
     * room name; without one, a space named "Design" shows just "Design".
     */
    override fun render(view: View) {
        (view as TextView).text = model.onlineLiveSpace?.let { view.context.getString(R.string.space_header_live, model.spaceName, it.name) }
            ?: model.spaceName
    }
}
