package com.syrino.android.app.scope

import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.data.models.User

/** A member in a space. */
class MNSpaceScope(val user: User, val space: OwnableSpace)
