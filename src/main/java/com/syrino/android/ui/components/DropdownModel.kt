package com.syrino.android.ui.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

class DropdownModel(val entries: List<String>) : BaseComponentModel()
