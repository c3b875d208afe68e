/*
 * Holds a title bar's state: its title and colour style, a primary and a secondary button with
 * their click handlers, and their hidden flags. It also keeps left items by id, a divider colour
 * and a text-or-icon primary item. Only setTitle and the resource-based setPrimaryRightTextButton
 * call markDirty. Every other change reaches an attached component at its next render.
 */
package com.syrino.android.ui.components.headers

import android.view.View
import androidx.fragment.app.Fragment
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.colors.MNColor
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

    var secondaryButton = 0
        private set
    var onSecondaryClicked: (View) -> Unit = {}
        private set

    /** A second button, hidden until [toggleSecondaryRightGone] shows it. */
    fun setSecondaryRightTextButton(res: Int, onClick: (View) -> Unit) {
        secondaryButton = res
        onSecondaryClicked = onClick
        // The new button starts hidden; one toggleSecondaryRightGone makes it visible. Nothing is
        // re-rendered here.
        secondaryRightGone = true
    }

    /**
     * Keyed by id: setting an id again replaces its item, and getLeftItem returns null for an id
     * never set.
     */
    private val leftItems = mutableMapOf<String, Any>()
    var bottomDividerColor: MNColor? = null
        private set
    var primaryRightText: String? = null
        private set
    var primaryRightIcon = 0
        private set
    var primaryRightAction: MNAction? = null
        private set
    var isEnabled = true
        private set

    fun getLeftItem(id: String) = leftItems[id]

    fun setLeftItem(id: String, item: Any) {
        leftItems[id] = item
    }

    fun setCustomBottomDividerColor(color: MNColor) {
        bottomDividerColor = color
    }

    /**
     * Clears only the text, icon and action. A button set through the resource overload, with its
     * click handler, stays.
     */
    fun removePrimaryRightItem() {
        primaryRightText = null
        primaryRightIcon = 0
        primaryRightAction = null
    }

    fun setPrimaryRightTextButton(text: String, action: MNAction) {
        primaryRightText = text
        primaryRightAction = action
    }

    fun setPrimaryRightIcon(icon: Int, action: MNAction) {
        primaryRightIcon = icon
        primaryRightAction = action
    }

    var primaryRightGone = false
        private set
    var secondaryRightGone = false
        private set

    /**
     * Both toggles flip their flag without markDirty. Calling one twice restores the old state.
     */
    fun togglePrimaryRightGone() {
        primaryRightGone = !primaryRightGone
    }

    fun toggleSecondaryRightGone() {
        secondaryRightGone = !secondaryRightGone
    }

    /**
     * Sets the flag to the given value rather than flipping it.
     */
    fun togglePrimaryRightEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    /**
     * Returns the model for chaining; the new colour style shows at the next render.
     */
    fun setThemeContext(context: SpaceContext) = apply { colorStyle = context.theme.titleColorStyle }

    companion object {
        fun createFor(fragment: Fragment) = TitleModel()
    }
}
