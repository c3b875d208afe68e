package com.syrino.android.ui.components.subcomponent.title

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** The side of a title with an avatar, a title and a line over it. */
class RichGutterModel : BaseComponentModel() {
    var superTitle = MNString.EMPTY
        private set
    var title = MNString.EMPTY
        private set
    var avatarUrl: String? = null
        private set

    fun setSuperTitle(text: MNString) {
        superTitle = text
    }

    fun setTitle(text: MNString) {
        title = text
    }

    fun setAvatarUrl(url: String?) {
        avatarUrl = url
    }
}
