package com.syrino.android.features.live.models

import com.syrino.android.data.models.Person

/** A person in a live room, as their avatar shows. */
class LiveAttendeeAvatar(val person: Person)
