package com.syrino.android.features.indicators.api

/** The unread indicators of the app's sections. */
object IndicatorsRepository
