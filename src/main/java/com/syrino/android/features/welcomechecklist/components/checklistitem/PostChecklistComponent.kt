package com.syrino.android.features.welcomechecklist.components.checklistitem

import app.ui.callbacks.TaggedCallback

/** A checklist item whose tap ticks it and opens its post. */
class PostChecklistComponent(model: PostChecklistModel) : ChecklistItemComponent<PostChecklistComponent, PostChecklistModel>(model) {
    override fun render(view: android.view.View) {
        super.render(view)
        view.setOnClickListener { TaggedCallback(this, model, 15).accept(null) }
    }
}
