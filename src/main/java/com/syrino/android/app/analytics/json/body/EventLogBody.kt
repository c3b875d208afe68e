package com.syrino.android.app.analytics.json.body

/** One analytics event: [name], what was done to which object, in which space. */
class EventLogBody(val name: String, val action: String, val type: String, val objectId: String, val spaceId: Long? = null)
