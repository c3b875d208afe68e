/*
 * Shows a member's initials in a text view whose width comes from a dp size. The background is a
 * grey circle or square, recoloured when presence is tracked. Callers set the fields, then call
 * refresh.
 */
package com.syrino.android.ui.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.TextView
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.constants.AvatarSize
import com.syrino.android.data.models.shared.Avatar
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarShape

/**
 * A member's initials, on the presence colour while their presence is tracked; a space's is a placeholder in its [shape], the
 * picture at [avatarUrl] not fetched.
 */
class AvatarView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    var size = AvatarSize.SIZE_56
    var model = Avatar()
    var avatarUrl: String? = null
    /**
     * Each assignment swaps in a new grey drawable; the initial value sets none.
     */
    var shape = SingleAvatarShape.CIRCLE
        set(value) {
            field = value
            background = GradientDrawable().apply {
                shape = if (value == SingleAvatarShape.SQUARE) GradientDrawable.RECTANGLE else GradientDrawable.OVAL
                setColor(0xFFB0BEC5.toInt())
            }
        }
    val styleModel = StyleModel()

    class StyleModel {
        var presenceIndicatorBorderColor: MNColor? = null
    }

    fun refresh() {
        // Pixels are dp times density, truncated: 56 at density 2 gives 112.
        minWidth = (size.dp * resources.displayMetrics.density).toInt()
        text = "${model.firstName.take(1)}${model.lastName.take(1)}"
        // Only when a border colour exists and tracking is on; this replaces the shape background.
        styleModel.presenceIndicatorBorderColor?.takeIf { model.updateTrackingMode }?.let { setBackgroundColor(it.argb) }
    }
}
