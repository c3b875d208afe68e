package com.syrino.android.app.models.spaces

/** Features a network turns on while they are rolled out. */
enum class TransitionalFeatureFlag { PRIVACY_BREAKDOWN, MOBILE_HOME_NAV }
