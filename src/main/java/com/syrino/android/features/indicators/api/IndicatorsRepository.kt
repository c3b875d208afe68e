package com.syrino.android.features.indicators.api

object IndicatorsRepository
