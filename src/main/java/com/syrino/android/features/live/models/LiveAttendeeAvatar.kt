/*
 * Holds one Person, fixed at construction, with no other state.
 */
package com.syrino.android.features.live.models

import com.syrino.android.data.models.Person

class LiveAttendeeAvatar(val person: Person)
