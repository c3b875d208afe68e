/*
 * Holds a comment and the touch listener that CommentComponent installs on each render; a null
 * listener clears it.
 */
package com.syrino.android.features.detail.comments.components

import android.view.View
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class CommentModel(val comment: Comment) : BaseComponentModel() {
    var onActionBarClickHandler: View.OnTouchListener? = null
}
