/*
 * Checklist item model for a server suggestion, titled with the suggestion's title.
 */
package com.syrino.android.features.welcomechecklist.components.checklistitem

import com.syrino.android.features.welcomechecklist.models.json.data.SuggestionData

class SuggestionChecklistModel(val suggestion: SuggestionData) : ChecklistItemComponent.Model(suggestion.title)
