/*
 * Holds what an avatar row shows: the avatar list, the see-more and full-name options, the
 * background colour, and the busy and indicator flags. isGone is set only by toggleGone, which
 * also marks the model dirty. signalSeeMoreClick does nothing when no handler is set.
 */
package com.syrino.android.ui.components

import androidx.annotation.ColorRes
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.json.ListData
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** A row of member avatars, ending in "see more" when [showSeeMore]. */
class AvatarBarModel(
    var dataSource: ListData<Avatar> = ListData(),
    var showSeeMore: Boolean = false,
    var showFullName: Boolean = false,
    @ColorRes var backgroundColorRes: Int = android.R.color.white,
) : BaseComponentModel() {
    var isBusy = false
    var avatarIndicatorMode = false
    var onSeeMoreClick: MNAction? = null
    var isGone = false
        private set

    fun toggleGone(gone: Boolean) {
        isGone = gone
        markDirty()
    }

    fun signalSeeMoreClick() = onSeeMoreClick?.run()
}
