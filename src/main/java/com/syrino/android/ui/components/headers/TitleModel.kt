package com.syrino.android.ui.components.headers

import android.graphics.Color
import com.syrino.android.app.models.spaces.SpaceContext
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class TitleModel : BaseComponentModel() {
    var title = MNString.EMPTY
    var color = Color.BLACK

    /** Titles with the space's name in its theme's colour. */
    fun setThemeContext(context: SpaceContext) = apply {
        title = MNString.fromString(context.name)
        color = context.theme.titleColor
    }
}
