/*
 * Assembles the welcome checklist as one composite: a detail header, one suggestion item per entry
 * of the current network's checklist, then the done and hide rows. The children are fixed at
 * construction from whatever the checklist holds then, so it must be fetched first or no items
 * appear. Each render sets visibility from the model and binds the two rows' taps.
 */
package com.syrino.android.features.welcomechecklist.components

import android.view.View
import app.actions4.WelcomeChecklistAction
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.welcomechecklist.components.checklistitem.SuggestionChecklistComponent
import com.syrino.android.features.welcomechecklist.components.checklistitem.SuggestionChecklistModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent

/** The welcome checklist's steps, then marking them all done and hiding the checklist for good. */
class WelcomeChecklistComposite : BaseCompositeComponent<WelcomeChecklistModel>(WelcomeChecklistModel()) {
    private val done = TextComponent(TextModel(MNString.fromStringRes(R.string.welcome_checklist_done)))
    private val hide = TextComponent(TextModel(MNString.fromStringRes(R.string.welcome_checklist_hide)))

    init {
        children += WelcomeDetailComponent()
        // Read once; a later fetch does not add items to an existing composite.
        Network.current().welcomeChecklist.items.forEach { children += SuggestionChecklistComponent(SuggestionChecklistModel(it)) }
        children += listOf(done, hide)
    }

    override fun render(view: View) {
        super.render(view)
        view.visibility = if (model.isGone) View.GONE else View.VISIBLE
        // Set on every render, since the row views exist only once the composite's view is built;
        // each call replaces the earlier listener.
        done.rootView.setOnClickListener { WelcomeChecklistAction(this, 0).run() }
        hide.rootView.setOnClickListener { WelcomeChecklistAction(this, 1).run() }
    }
}
