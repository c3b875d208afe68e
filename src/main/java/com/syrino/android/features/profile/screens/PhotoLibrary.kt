package com.syrino.android.features.profile.screens

/** A photo picked for a profile: one of the cover photos or one from the device, by its [uri]. */
class PhotoLibrary(val uri: String)
