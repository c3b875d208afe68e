package com.syrino.android.app.analytics

import java.io.Serializable

/** Where an analytics event comes from. */
class AnalyticsContext(val source: String = "", val screenName: String = "") : Serializable
