package com.syrino.android.app.models.spaces

import com.syrino.android.data.constants.TitleColorStyle
import java.io.Serializable

/** The colours a space's screens are drawn in. */
class SpaceContext(val theme: Theme) : Serializable {
    class Theme(val headerColor: Int, val titleColorStyle: TitleColorStyle) : Serializable
}
