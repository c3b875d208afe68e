package com.syrino.android.app.component.searchbar

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** What is typed in a search bar. */
class SearchBarModel(var searchTerm: String = "") : BaseComponentModel()
