package com.syrino.android.features.profile.screens

/** The editor preview's introduction helper: the preview suggests nothing. */
class AboutMeGenerationCallback(val code: Int, val owner: Any?) : (Any?) -> Unit {
    override fun invoke(field: Any?) = Unit
}
