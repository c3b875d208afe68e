package com.syrino.android.features.indicators.api

import com.syrino.android.features.indicators.data.IndicatorData

object IndicatorsRepository {
    /** The count of new things in each space, by space id. */
    val indicators = HashMap<Long, Int>()

    @JvmStatic
    fun updateIndicators(data: IndicatorData) {
        indicators[data.spaceId] = data.count
    }
}
