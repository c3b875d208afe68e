/*
 * Holds a one-way loading flag for the comment pager. It starts true, and markIdle clears it and
 * marks the model dirty.
 */
package com.syrino.android.features.detail.comments.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel

class CommentPagerModel : BaseComponentModel() {
    var isLoading = true
        private set

    fun markIdle() {
        isLoading = false
        markDirty()
    }
}
