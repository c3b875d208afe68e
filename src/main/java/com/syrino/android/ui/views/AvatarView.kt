package com.syrino.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.constants.AvatarSize
import com.syrino.android.data.models.shared.Avatar

/** A member's initials, on the presence colour while their presence is tracked. */
class AvatarView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    var size = AvatarSize.SIZE_56
    var model = Avatar()
    val styleModel = StyleModel()

    class StyleModel {
        var presenceIndicatorBorderColor: MNColor? = null
    }

    fun refresh() {
        minWidth = (size.dp * resources.displayMetrics.density).toInt()
        text = "${model.firstName.take(1)}${model.lastName.take(1)}"
        styleModel.presenceIndicatorBorderColor?.takeIf { model.updateTrackingMode }?.let { setBackgroundColor(it.argb) }
    }
}
