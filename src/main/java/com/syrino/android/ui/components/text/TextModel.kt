package com.syrino.android.ui.components.text

import com.syrino.android.app.component.HorizontalAlignment
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class TextModel : BaseComponentModel() {
    var text = MNString.EMPTY
    var styleResourceId = 0
    var color: MNColor? = null
    var horizontalAnchor: HorizontalAlignment? = null
}
