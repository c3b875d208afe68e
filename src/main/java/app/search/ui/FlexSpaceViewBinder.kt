package app.search.ui

import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarShape
import com.syrino.android.ui.views.AvatarView
import com.syrino.android.ui.views.CustomTextView

/**
 * Binds a flex space to a view: its subtitle when [kind] is 0, otherwise its square avatar.
 */
internal class FlexSpaceViewBinder(
    private val space: FlexSpace,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Any kind other than 0 takes the avatar branch, so p1 must then be an AvatarView. A view
        // of the wrong type throws ClassCastException here.
        when (kind) {
            0 -> {
                val view = p1 as CustomTextView
                view.setTextAsHtml(space.subtitle)
            }
            else -> {
                val view = p1 as AvatarView
                view.shape = SingleAvatarShape.SQUARE
                view.avatarUrl = space.lightAvatarUrl
            }
        }
    }
}
