package com.syrino.android.features.welcomechecklist.components.checklistitem

import app.ui.callbacks.TaggedCallback

/** A checklist item whose tap ticks it and follows its suggestion's link. */
class SuggestionChecklistComponent(model: SuggestionChecklistModel) :
    ChecklistItemComponent<SuggestionChecklistComponent, SuggestionChecklistModel>(model) {
    override fun render(view: android.view.View) {
        super.render(view)
        view.setOnClickListener { TaggedCallback(this, model, 16).accept(null) }
    }
}
