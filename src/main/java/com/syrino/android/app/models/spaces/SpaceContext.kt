package com.syrino.android.app.models.spaces

import com.syrino.android.data.constants.TitleColorStyle
import com.syrino.android.features.flexspaces.data.SpaceFeature
import java.io.Serializable

/** The colours a space's screens are drawn in, and the features it has on. */
class SpaceContext(val theme: Theme, val features: List<SpaceFeature> = emptyList()) : Serializable {
    class Theme(val headerColor: Int, val titleColorStyle: TitleColorStyle) : Serializable
}
