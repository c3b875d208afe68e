package com.syrino.android.features.profile.models

import com.syrino.android.data.models.Person

/** A member as a list shows them. */
class PersonState(val person: Person)
