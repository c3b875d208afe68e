package com.syrino.android.features.profile.screens

/** A photo chosen for a profile. */
class PhotoLibrary(val uri: String)
