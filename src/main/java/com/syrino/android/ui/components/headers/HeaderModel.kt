package com.syrino.android.ui.components.headers

import android.graphics.Color
import com.syrino.android.app.models.spaces.SpaceContext
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class HeaderModel : BaseComponentModel() {
    var color = Color.WHITE

    fun setColorFromThemeHeader(theme: SpaceContext.Theme) = apply { color = theme.headerColor }
}
