package com.syrino.android.features.welcomechecklist.components

import android.view.View
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent

class WelcomeChecklistComposite : BaseCompositeComponent<WelcomeChecklistModel>(WelcomeChecklistModel()) {
    init {
        Network.current().welcomeChecklist.items.forEach { children += TextComponent(TextModel(MNString.fromString(it))) }
    }

    override fun render(view: View) {
        super.render(view)
        view.visibility = if (model.isGone) View.GONE else View.VISIBLE
    }
}
