package com.syrino.android.app.models.spaces

import java.io.Serializable

/** The space a screen shows, with the colours it is drawn in. */
class SpaceContext(val name: String, val theme: Theme) : Serializable {
    class Theme(val headerColor: Int, val titleColor: Int) : Serializable
}
