package com.syrino.android.app.component.fancyspinner

enum class FancySpinnerState { SPINNING, CHECKED }
