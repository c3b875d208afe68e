package com.syrino.android.ui.components.headers

import android.view.View
import androidx.fragment.app.Fragment
import com.syrino.android.app.models.spaces.SpaceContext
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class TitleModel : BaseComponentModel() {
    var cornerStyle = 0
    var colorStyle = TitleColorStyle.DEFAULT
    var title = 0
        private set
    var button = 0
        private set
    var onButtonClicked: (View) -> Unit = {}
        private set

    fun setTitle(res: Int) {
        title = res
        markDirty()
    }

    fun setPrimaryRightTextButton(res: Int, onClick: (View) -> Unit) {
        button = res
        onButtonClicked = onClick
        markDirty()
    }

    /** Colours the title as the space's theme says. */
    fun setThemeContext(context: SpaceContext) = apply { colorStyle = context.theme.titleColorStyle }

    companion object {
        fun createFor(fragment: Fragment) = TitleModel()
    }
}
