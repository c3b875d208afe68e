package com.syrino.android.app.analytics

/** A screen viewed, for analytics. */
data class ViewScreenAnalyticsEventModel(val event: ViewScreenEvent, val objectType: ObjectType)
