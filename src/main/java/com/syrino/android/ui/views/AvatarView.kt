package com.syrino.android.ui.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.TextView
import com.syrino.android.ui.compose.components.avatar.single.SingleAvatarShape

/** An avatar: a plain placeholder in its [shape]; the picture at [avatarUrl] is not fetched. */
class AvatarView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    var avatarUrl: String? = null
    var shape = SingleAvatarShape.CIRCLE
        set(value) {
            field = value
            background = GradientDrawable().apply {
                shape = if (value == SingleAvatarShape.SQUARE) GradientDrawable.RECTANGLE else GradientDrawable.OVAL
                setColor(0xFFB0BEC5.toInt())
            }
        }
}
