package com.syrino.android.features.content.shared

import android.net.Uri
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** Overlapping avatars; [photoUri] is the one on top. */
class StackedAvatarModel : BaseComponentModel() {
    var photoUri: Uri? = null
}
