package com.syrino.android.ui.components.headers

import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A screen's title and the text button at its right. */
class TitleModel : BaseComponentModel() {
    var cornerStyle = 0
    var colorStyle = TitleColorStyle.DEFAULT
    @StringRes var title = 0
        private set
    @StringRes var rightButtonText = 0
        private set
    var onRightButtonClicked: (View) -> Unit = {}
        private set

    fun setTitle(@StringRes res: Int) {
        title = res
        markDirty()
    }

    fun setPrimaryRightTextButton(@StringRes res: Int, onClick: (View) -> Unit) {
        rightButtonText = res
        onRightButtonClicked = onClick
        markDirty()
    }

    companion object {
        fun createFor(fragment: Fragment) = TitleModel()
    }
}
