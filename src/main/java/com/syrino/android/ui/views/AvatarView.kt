package com.syrino.android.ui.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.constants.AvatarSize
import com.syrino.android.data.models.shared.Avatar

class AvatarView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    var size = AvatarSize.SIZE_56
    var model = Avatar()
    val styleModel = StyleModel()

    class StyleModel {
        var presenceIndicatorBorderColor: MNColor? = null
    }

    fun refresh() {
        val px = (size.dp * resources.displayMetrics.density).toInt()
        layoutParams = layoutParams.also { it.width = px; it.height = px }
        gravity = Gravity.CENTER
        text = "${model.firstName.take(1)}${model.lastName.take(1)}"
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(0xFFB0BEC5.toInt())
            styleModel.presenceIndicatorBorderColor?.takeIf { model.updateTrackingMode }?.let { setStroke(4, it.argb) }
        }
    }
}
