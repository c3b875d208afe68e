package com.syrino.android.ui.components.subcomponent.title

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** An icon at the side of a title. */
class IconGutterModel : BaseComponentModel()
