package com.syrino.android.ui.components.headers

import android.graphics.Color
import com.syrino.android.app.models.spaces.SpaceContext
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A screen's header band; [secondaryRightVisible] shows its second button on the right. */
class HeaderModel : BaseComponentModel() {
    var color = Color.WHITE
    var secondaryRightVisible = false
        private set

    fun setColorFromThemeHeader(theme: SpaceContext.Theme) = apply { color = theme.headerColor }

    fun toggleSecondaryRightVisible() {
        secondaryRightVisible = !secondaryRightVisible
        markDirty()
    }
}
