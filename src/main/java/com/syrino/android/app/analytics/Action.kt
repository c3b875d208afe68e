package com.syrino.android.app.analytics

/** What the member did, as analytics names it. */
enum class Action(val action: String) { CLICK("click") }
