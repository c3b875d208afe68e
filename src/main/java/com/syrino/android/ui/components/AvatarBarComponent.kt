package com.syrino.android.ui.components

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.syrino.android.ui.components.todo.base.BaseComponent

/** A row of member avatars. */
class AvatarBarComponent : BaseComponent<AvatarBarComponent, AvatarBarModel>(AvatarBarModel()) {
    override fun onCreateView(parent: ViewGroup): View = LinearLayout(parent.context)

    override fun render(view: View) {
        view.visibility = if (model.isGone) View.GONE else View.VISIBLE
    }
}
