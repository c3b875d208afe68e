/*
 * Component model that wraps one Event for an event search result.
 */
package com.syrino.android.features.search.models

import com.syrino.android.data.models.Event
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class SearchResultEventModel(val event: Event) : BaseComponentModel()
